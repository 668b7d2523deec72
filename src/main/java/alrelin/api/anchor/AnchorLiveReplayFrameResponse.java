package alrelin.api.anchor;

import app.ui.JsonName;

import java.util.ArrayList;
import java.util.List;

public final class AnchorLiveReplayFrameResponse {
    @JsonName("data")
    public ResponseData data;

    public static final class ResponseData {
        @JsonName("frame_list")
        public List<FrameInfo> frameList = new ArrayList<>();

        /**
         * Empty by default. frameList likewise starts empty rather than null.
         */
        @JsonName("req_id")
        public String reqId = "";

    }

}
