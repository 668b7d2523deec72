/*
 * Forwards each logged map to app-log as a blocked_by_pns event, with the map's entries as its
 * JSON parameters; biz params are ignored.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Map;

import org.json.JSONObject;

public final class PnsBlockedEventReporter implements LogListener {
    @Override
    public final void onBizParams(BizParams bizParams) {
    }

    @Override
    public final void onLog(Map<String, String> map) {
        AppLogNewUtils.onEventV3("blocked_by_pns", new JSONObject((Map) map));
    }
}
