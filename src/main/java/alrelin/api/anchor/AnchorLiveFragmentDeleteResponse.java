package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorLiveFragmentDeleteResponse {

    @JsonName("data")
    public ResponseData data;

    /**
     * Maps no keys, so the data object's contents are not read.
     */
    public static final class ResponseData {
    }
}
