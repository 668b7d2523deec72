/*
 * Times one panel load into a PaginatedPanelData and sends it as a single paginated-data event,
 * sharing the event name and keys with PrefabPaginatedMonitor plus loading_status. Callers set
 * fields through the setters, call start, then report; the list callbacks report on failure.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PrefabPanelMonitor {
    public final PaginatedPanelData monitorData;
    public long startTime;

    public PrefabPanelMonitor(PaginatedPanelData paginatedPanelData) {
        this.monitorData = paginatedPanelData;
    }

    public final void setEditMode(boolean z) {
        // 1 or 0; the field starts at 0.
        this.monitorData.editMode = z ? 1 : 0;
    }

    public final void setPaginatedData(boolean z) {
        // 1 or 0, replacing the -1 default.
        this.monitorData.paginatedData = z ? 1 : 0;
    }

    public final void setLoadingStatus(String str) {
        this.monitorData.loadingStatus = str;
    }

    public final void setLoadResultCode(int i) {
        this.monitorData.panelDataLoadResultCode = i;
    }

    public final void setPanel(String str, String str2) {
        PaginatedPanelData paginatedPanelData = this.monitorData;
        paginatedPanelData.panelName = str;
        if (str2 == null) {
            // A null category is reported as "all".
            str2 = "all";
        }
        paginatedPanelData.categoryName = str2;
    }

    public final void start() {
        this.startTime = System.currentTimeMillis();
    }

    // Reports at most once per monitor
    public final void report() {
        PaginatedPanelData paginatedPanelData = this.monitorData;
        // Before start the call returns without setting reported, so a report after start still
        // goes out, e.g. report, start, report sends once.
        if (this.startTime <= 0 || paginatedPanelData.reported) {
            return;
        }
        // Marked before the map is built, so the monitor counts as reported even when no reporter
        // is available.
        paginatedPanelData.reported = true;
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("panel_name", paginatedPanelData.panelName);
        map.put("category_name", paginatedPanelData.categoryName);
        map.put("panel_data_load_result_code", String.valueOf(paginatedPanelData.panelDataLoadResultCode));
        map.put("panel_data_sub_error_code", String.valueOf(paginatedPanelData.panelDataSubErrorCode));
        // Category and sublist stages are sent as fixed success values: result 1, sub-error 0,
        // empty sublist source.
        map.put("category_load_result_code", String.valueOf(1));
        map.put("category_sub_error_code", String.valueOf(0));
        map.put("sublist_load_result_code", String.valueOf(1));
        map.put("sublist_sub_error_code", String.valueOf(0));
        map.put("asset_resource_from", paginatedPanelData.assetResourceFrom);
        map.put("category_resource_from", paginatedPanelData.categoryResourceFrom);
        map.put("sublist_resource_from", "");
        map.put("panel_data_load_time", String.valueOf(System.currentTimeMillis() - this.startTime));
        // Cursor and count stay -1 unless the fields were set.
        map.put("result_list_cursor", String.valueOf(paginatedPanelData.resultListCursor));
        map.put("result_list_count", String.valueOf(paginatedPanelData.resultListCount));
        map.put("edit_mode", String.valueOf(paginatedPanelData.editMode));
        map.put("paginated_data", String.valueOf(paginatedPanelData.paginatedData));
        map.put("loading_status", paginatedPanelData.loadingStatus);
        EventReporter stickerRepo = StickerRepoProvider.getStickerRepo();
        if (stickerRepo != null) {
            stickerRepo.report("ame_performance_paginated_data", map);
        }
    }
}
