/*
 * Supplies performance environment data. getPerformanceJson returns the extra JSON from the
 * ExtraInfoProvider registered in DataChannelGlobal under SettingGEx. When there is no provider,
 * or it has no JSON, it returns a new empty object, so it never returns null. createMonitor wraps
 * the host monitor named "gift_render" in PerformanceMonitorAdapter, or returns null when the host
 * gives none.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import org.json.JSONObject;

public final class LivePerformanceDataProvider implements PerformanceEnvironment {

    @Override
    public final JSONObject getPerformanceJson() {
        ExtraInfoProvider ex =
                (ExtraInfoProvider) DataChannelGlobal.LLILLJJLI.cd0(SettingGEx.class);
        if (ex == null) {
            return new JSONObject();
        }
        JSONObject json = ex.getJsonExtra();
        JSONObject result = json != null ? json : new JSONObject();
        return result;
    }

    @Override
    public final RenderMonitor createMonitor() {
        PerformanceMonitor5 dh = ServiceLocator26.getService(IHostPerformanceMonitor.class).Zp0("gift_render");
        if (dh == null) {
            return null;
        }
        return new PerformanceMonitorAdapter(dh);
    }
}
