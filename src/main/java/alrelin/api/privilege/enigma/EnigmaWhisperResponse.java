package alrelin.api.privilege.enigma;

import json.JsonKey;

public final class EnigmaWhisperResponse {

    @JsonKey("data")
    public Data data;

    /**
     * msg_id starts empty, and next_send_at is zero until the response sets it.
     */
    public static final class Data {

        @JsonKey("msg_id")
        public String msgId = "";

        @JsonKey("next_send_at")
        public long nextSendAt;
    }
}
