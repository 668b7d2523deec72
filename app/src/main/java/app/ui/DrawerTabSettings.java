/*
 * Lazily maps four drawer-tab setting keys to ScopeValue: the two landing keys go to WATCHLIVE,
 * and the server-control and delay keys go to FEED.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

public final class DrawerTabSettings {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(4);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(4);

    public final HashMap<String, ScopeValue> getScopeValues() {
        // Once the shared map holds anything it is returned as is, so later calls see whatever
        // callers have added or removed since.
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }

        this.scopeValues.put("live_drawer_tab_landing_custom", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_drawer_tab_landing_support_type", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_drawer_tab_support_server_ctl", ScopeValue.FEED);
        this.scopeValues.put("live_drawer_tab_update_delay", ScopeValue.FEED);
        return this.scopeValues;
    }
}
