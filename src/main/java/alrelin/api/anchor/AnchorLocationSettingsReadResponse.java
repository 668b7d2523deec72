package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorLocationSettingsReadResponse {
    @JsonName("data")
    public ResponseData data;

    public static final class ResponseData {
        /**
         * switch is a Java keyword, hence switch_. The JSON key is unchanged.
         */
        @JsonName("switch")
        public int switch_;

        @JsonName("location")
        public String location = "";
    }
}
