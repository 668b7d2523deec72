/*
 * Mutates an outgoing log JSON object in place. It adds the effective connection type under "nqe",
 * runs AppLogKeyFilter.filterJson, and removes the keys listed by ExcludedKeys, but only while
 * AppLogFeatureSwitch is enabled. Finally it hands the object to an IAppLogReaperService if one is
 * registered.
 */
package app.ui;

import com.bytedance.ies.ugc.statisticloggerapi.IAppLogReaperService;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLogNetworkEnricher implements AppLogEnricher {

  @Override
  public final void enrich(JSONObject jsonObject) {
    try {
      // A JSONException is swallowed, so the remaining steps still run without "nqe".
      jsonObject.put("nqe", AppLogNetworkContextDelegate.INSTANCE.getEffectiveConnectionType());
    } catch (JSONException e) {
    }

    List<String> excludedKeys = new ArrayList<>();
    // The exclusion list is read before filterJson runs and applied after it.
    if (AppLogFeatureSwitch.INSTANCE.isEnabled()) {
      excludedKeys.addAll((Collection<String>) ExcludedKeys.INSTANCE.getValue());
    }

    AppLogKeyFilter.filterJson(jsonObject);

    if (!excludedKeys.isEmpty()) {
      for (String key : excludedKeys) {
        jsonObject.remove(key);
      }
    }

    IAppLogReaperService reaperService = PluggableExtentionKt.pluggableSpi(IAppLogReaperService.class);
    // pluggableSpi can yield null, in which case the reap step is skipped.
    if (reaperService != null) {
      reaperService.reap(jsonObject);
    }
  }
}
