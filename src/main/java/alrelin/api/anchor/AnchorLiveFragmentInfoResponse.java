/*
 * Wraps one LiveFragmentDetail under data.clip_info; the field is null until set.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorLiveFragmentInfoResponse {
    @JsonName("data")
    public ResponseData data;

    public static final class ResponseData {
        @JsonName("clip_info")
        public LiveFragmentDetail clipInfo;
    }
}
