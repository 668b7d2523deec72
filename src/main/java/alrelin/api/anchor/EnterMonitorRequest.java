package alrelin.api.anchor;

import app.ui.SerializedName;

public final class EnterMonitorRequest { // 请求
    @SerializedName("monitor_mode")
    public int monitorMode;
}
