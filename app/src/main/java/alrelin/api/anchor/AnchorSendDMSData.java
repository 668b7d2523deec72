/*
 * Holds the uids a message reached as strings, though the request sends uids as Long values.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AnchorSendDMSData {
    @SerializedName("success_send_to_uid_list")
    public List<String> successSendToUidList = new ArrayList<>();
}
