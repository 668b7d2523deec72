/*
 * Replay frame response: a list of FrameInfo entries plus a request id string.
 */
package alrelin.api.anchor;
import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class AnchorLiveReplayFrameResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        /**
         * Starts empty, so an absent frame_list yields an empty list rather than null.
         */
        @SerializedName("frame_list")
        public List<FrameInfo> frameList = new ArrayList<>();

        @SerializedName("req_id")
        public String reqId = "";

    }

}
