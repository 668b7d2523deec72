/*
 * Adapts an SdkMonitorConfig to MonitorParams by calling its getters on every request instead of
 * caching their results.
 */
package app.ui;

import java.util.Map;

public final class CommonParamsProvider3 implements MonitorParams {
    public final SdkMonitorConfig provider;

    public CommonParamsProvider3(SdkMonitorConfig provider) {
        this.provider = provider;
    }

    @Override
    public final Map<String, String> getCommonParams() {
        // The getter's map is changed in place, so it must be mutable; put replaces any oversea
        // value it already had.
        Map<String, String> params = this.provider.commonParamsGetter.invoke();
        params.put("oversea", "1");
        return params;
    }

    @Override
    public final String getSessionId() {
        return this.provider.sessionIdGetter.invoke();
    }
}
