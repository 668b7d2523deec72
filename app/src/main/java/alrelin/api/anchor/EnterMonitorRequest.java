/*
 * Request to enter monitoring with a numeric monitor mode.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class EnterMonitorRequest { // 请求
    @SerializedName("monitor_mode")
    public int monitorMode;
}
