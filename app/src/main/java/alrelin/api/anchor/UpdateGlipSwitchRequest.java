/*
 * Request carrying one integer switch status under "subscribe_inbox_switch_status".
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class UpdateGlipSwitchRequest {

    @SerializedName("subscribe_inbox_switch_status")
    public int subscribeInboxSwitchStatus;
}
