/*
 * Captures the generic type HashMap of String to EventConfig so Gson can build that exact map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.analytics.AppLogDualReportSettings;

import java.util.HashMap;

public final class AppLogDualReportTypeToken extends TypeToken<HashMap<String, AppLogDualReportSettings.EventConfig>> {
}
