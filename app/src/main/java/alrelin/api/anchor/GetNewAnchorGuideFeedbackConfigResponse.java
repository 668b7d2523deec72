/*
 * Gson response whose data lists scene strings and four int settings: identity, guide style and
 * two display intervals.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GetNewAnchorGuideFeedbackConfigResponse {
    /**
     * Null when the response has no data key, so check it before reading the settings.
     */
    @SerializedName("data") public Data data;

    public static final class Data {
        /**
         * Starts as an empty list, so code iterating scenes works even when the key is absent.
         */
        @SerializedName("scene") public List<String> scene = new ArrayList<>();
        @SerializedName("identity") public int identity;
        @SerializedName("guide_style") public int guideStyle;
        @SerializedName("display_interval") public int displayInterval;
        @SerializedName("guide_display_interval") public int guideDisplayInterval;
    }
}
