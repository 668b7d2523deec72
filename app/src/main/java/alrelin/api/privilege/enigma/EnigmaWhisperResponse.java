/*
 * Gson response wrapper whose data holds a msg_id string and a long next_send_at; a response
 * without a data object leaves data null.
 */
package alrelin.api.privilege.enigma;

import com.google.gson.annotations.SerializedName;



public final class EnigmaWhisperResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {

        @SerializedName("msg_id")
        public String msgId = "";

        @SerializedName("next_send_at")
        public long nextSendAt;
    }
}
