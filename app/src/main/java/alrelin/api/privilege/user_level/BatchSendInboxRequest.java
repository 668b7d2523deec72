/*
 * Gson request body listing target user IDs next to a single inbox_type integer shared by the
 * whole batch.
 */
package alrelin.api.privilege.user_level;

import com.google.gson.annotations.SerializedName;



import java.util.ArrayList;
import java.util.List;

public final class BatchSendInboxRequest {

    /**
     * Starts as an empty mutable list, so callers can add IDs directly without building one first.
     */
    @SerializedName("to_user_id_list")
    public List<Long> toUserIdList = new ArrayList<>();

    @SerializedName("inbox_type")
    public int inboxType;
}
