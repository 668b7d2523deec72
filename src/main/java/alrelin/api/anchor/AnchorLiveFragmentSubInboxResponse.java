package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorLiveFragmentSubInboxResponse {

    @JsonName("data")
    public ResponseData data;

    /**
     * Maps no keys, so the data object's contents are ignored.
     */
    public static final class ResponseData {

    }

}
