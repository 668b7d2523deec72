package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorLiveFragmentEditResponse {
    @JsonName("data")
    public ResponseData data;

    public static final class ResponseData {
        @JsonName("fragment_id")
        public long fragmentId;

        /**
         * Text form sent beside the numeric fragmentId. Nothing here keeps the two in sync.
         */
        @JsonName("fragment_id_str")
        public String fragmentIdStr = "";
    }

}
