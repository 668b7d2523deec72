/*
 * Times one panel load and sends its name, category, result code, source and elapsed time as a
 * single event map to the sticker repository's reporter. Callers set fields, call start, then
 * report; a report before start sends nothing.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PanelLoadMonitor {
    public final PanelLoadMonitorData monitorData;
    public long startTime;

    public PanelLoadMonitor(PanelLoadMonitorData panelLoadMonitorData) {
        this.monitorData = panelLoadMonitorData;
    }

    public final void setCacheSource(boolean z) {
        // true maps to "cache", false to "net".
        this.monitorData.assetResourceFrom = z ? "cache" : "net";
    }

    public final void setPanel(String str, String str2) {
        PanelLoadMonitorData panelLoadMonitorData = this.monitorData;
        panelLoadMonitorData.panelName = str;
        if (str2 == null) {
            // A null category is reported as "all".
            str2 = "all";
        }
        panelLoadMonitorData.categoryName = str2;
    }

    public final void start() {
        this.startTime = System.currentTimeMillis();
    }

    public final void report() {
        // The shared current slot is cleared even when nothing is sent.
        PanelLoadMonitorData.current = null;
        if (this.startTime > 0) {
            PanelLoadMonitorData panelLoadMonitorData = this.monitorData;
            HashMap<String, String> map = new LinkedHashMap<>();
            map.put("panel_name", panelLoadMonitorData.panelName);
            map.put("category_name", panelLoadMonitorData.categoryName);
            map.put("panel_data_load_result_code", String.valueOf(panelLoadMonitorData.loadResultCode));
            map.put("asset_resource_from", panelLoadMonitorData.assetResourceFrom);
            // Elapsed milliseconds, e.g. start 1000 and now 1250 give "250"; there is no once-only
            // guard, so each call after start sends again.
            map.put("panel_data_load_time", String.valueOf(System.currentTimeMillis() - this.startTime));
            map.put("result_list_empty", String.valueOf(-1));
            EventReporter stickerRepo = StickerRepoProvider.getStickerRepo();
            if (stickerRepo != null) {
                stickerRepo.report("ame_performance_load_panel_data", map);
            }
        }
    }
}
