/*
 * Gson request with a list of Long recipient uids and the message text; both start empty.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AnchorSendDMSRequest {
    @SerializedName("send_to_uid_list")
    public List<Long> sendToUidList = new ArrayList<>();

    @SerializedName("dm_text")
    public String dmText = "";
}
