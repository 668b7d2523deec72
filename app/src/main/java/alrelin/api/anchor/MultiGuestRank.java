/*
 * Gson model of one rank entry: the fan_ticket_7d_value and link_ucnt_7d_value longs and a User
 * object, which is null if its key is missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.user.User;

public final class MultiGuestRank {
    @SerializedName("fan_ticket_7d_value")
    public long fanTicket7dValue;
    @SerializedName("link_ucnt_7d_value")
    public long linkUcnt7dValue;
    @SerializedName("user")
    public User user;
}
