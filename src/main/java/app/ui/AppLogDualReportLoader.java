/*
 * Supplies the dual-report settings map by reading the raw app_log_dual_report_settings value and
 * passing it through the two Gson calls typed by AppLogDualReportTypeToken. If the result is null,
 * it falls back to an empty map.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.Gson;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AppLogDualReportLoader extends LambdaBase implements Function0 {
    public AppLogDualReportLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            Gson gson = GsonHolder2.getGson().getGson();
            Map map = (Map) gson.LIZLLL(gson.LJIJJLI((Map) SettingsManager.getInstance().getValue("app_log_dual_report_settings", Map.class, null)), new AppLogDualReportTypeToken().getType());
            if (map == null) {
                return MapUtils5.emptyMap();
            }
            return map;
        } catch (Throwable th) {
            return MapUtils5.emptyMap();
        }
    }
}
