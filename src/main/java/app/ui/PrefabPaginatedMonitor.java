/*
 * Times a paginated panel load and sends one event with the result code, sub-error code and source
 * of the panel-data, category and sublist stages from PrefabMonitorData, plus edit mode and
 * paginated flags. Callers fill fields, call start, then report; nothing is sent before start.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PrefabPaginatedMonitor {
    public final PrefabMonitorData monitorData;
    public long startTime;

    public PrefabPaginatedMonitor(PrefabMonitorData prefabMonitorData) {
        this.monitorData = prefabMonitorData;
    }

    public final void setEditMode(boolean z) {
        // Stored as 1 or 0; left unset it stays 0.
        this.monitorData.editMode = z ? 1 : 0;
    }

    public final void setPaginatedData(boolean z) {
        // Stored as 1 or 0, replacing the -1 that means never set.
        this.monitorData.paginatedData = z ? 1 : 0;
    }

    public final void setPanelName(String str) {
        PrefabMonitorData prefabMonitorData = this.monitorData;
        prefabMonitorData.panelName = str;
        // Category is always reset to "first_page" here.
        prefabMonitorData.categoryName = "first_page";
    }

    public final void start() {
        this.startTime = System.currentTimeMillis();
    }

    public final void report() {
        // Clears the shared current slot first, so it is cleared even when no event is sent.
        PrefabMonitorData.current = null;
        if (this.startTime > 0L) {
            PrefabMonitorData prefabMonitorData = this.monitorData;
            HashMap<String, String> map = new LinkedHashMap<>();
            map.put("panel_name", prefabMonitorData.panelName);
            map.put("category_name", prefabMonitorData.categoryName);
            map.put("panel_data_load_result_code", String.valueOf(prefabMonitorData.panelDataLoadResultCode));
            map.put("panel_data_sub_error_code", String.valueOf(prefabMonitorData.panelDataSubErrorCode));
            map.put("category_load_result_code", String.valueOf(prefabMonitorData.categoryLoadResultCode));
            map.put("category_sub_error_code", String.valueOf(prefabMonitorData.categorySubErrorCode));
            map.put("sublist_load_result_code", String.valueOf(prefabMonitorData.sublistLoadResultCode));
            map.put("sublist_sub_error_code", String.valueOf(prefabMonitorData.sublistSubErrorCode));
            map.put("asset_resource_from", prefabMonitorData.assetResourceFrom);
            map.put("category_resource_from", prefabMonitorData.categoryResourceFrom);
            map.put("sublist_resource_from", prefabMonitorData.sublistResourceFrom);
            // Elapsed milliseconds since start, e.g. 3400 - 3000 gives "400".
            map.put("panel_data_load_time", String.valueOf(System.currentTimeMillis() - this.startTime));
            // Cursor and count are always sent as -1 by this monitor.
            map.put("result_list_cursor", String.valueOf(-1));
            map.put("result_list_count", String.valueOf(-1));
            map.put("edit_mode", String.valueOf(prefabMonitorData.editMode));
            map.put("paginated_data", String.valueOf(prefabMonitorData.paginatedData));
            EventReporter stickerRepo = StickerRepoProvider.getStickerRepo();
            // Without a reporter the map is dropped; there is no once-only guard, so a second call
            // sends again.
            if (stickerRepo != null) {
                stickerRepo.report("ame_performance_paginated_data", map);
            }
        }
    }
}
