/*
 * Sends one draft-export performance event built from a DraftExportState. The event goes only when
 * a start time and a layer count are present.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class DraftExportReporter {
    public final DraftExportState state;

    public final void reportDraftExport() {
        // The static reporter slot is cleared first, so it is dropped even when the guard below
        // sends nothing.
        DraftExportState.reporter = null;
        // A zero start time or zero layers means no export was recorded, so nothing is sent.
        if (state.startTime == 0L || state.layerCount == 0) {
            return;
        }
        HashMap<String, String> params = new LinkedHashMap<>();
        // Elapsed time is measured at report time: a start at 1000 ms reported at 1450 ms gives
        // "450".
        params.put("draft_export_time", String.valueOf(System.currentTimeMillis() - state.startTime));
        params.put("draft_export_result", String.valueOf(state.exportResult));
        params.put("draft_export_layer_count", String.valueOf(state.layerCount));
        params.put("fullscreen_check_costms", String.valueOf(state.fullscreenCheckCostMs));
        params.put("is_fullscreen_check_enable", String.valueOf(state.fullscreenCheckEnable));
        params.put("error_msg", state.errorMsg);
        params.put("error_code", state.errorCode);
        params.put("scene", state.scene);
        // The event is sent only when a repo is available; otherwise the built map is discarded.
        EventReporter reporter = StickerRepoProvider.getStickerRepo();
        if (reporter != null) {
            reporter.report("ame_performance_draft_export", params);
        }
    }

    public DraftExportReporter(DraftExportState state) {
        this.state = state;
    }
}
