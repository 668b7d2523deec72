package alrelin.api.anchor;

import serialization.FieldKey;

import java.util.ArrayList;
import java.util.List;

public final class GetNewAnchorGuideFeedbackConfigResponse {
    @FieldKey("data") public Data data;

    public static final class Data {
        /**
         * Starts as an empty list. The int fields below default to zero.
         */
        @FieldKey("scene") public List<String> scene = new ArrayList<>();
        @FieldKey("identity") public int identity;
        @FieldKey("guide_style") public int guideStyle;
        /**
         * Two distinct interval fields, each zero when unset.
         */
        @FieldKey("display_interval") public int displayInterval;
        @FieldKey("guide_display_interval") public int guideDisplayInterval;
    }
}
