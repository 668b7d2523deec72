/*
 * Lynx view client that turns a search card's load timings into one quick-container measurement
 * event. The shared timing state in LoadDelegate gates this: a report goes out only when
 * createViewStartMs is positive, and it is reset to zero afterwards. The paint time comes from the
 * kit's view, and the durations are derived from PerformanceMetrics and sent through
 * LynxTimingUtils.
 */
package app.ui;

import android.view.View;

import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.LynxViewClient;

import java.util.LinkedHashMap;

public final class LynxPerfListener extends LynxViewClient {
    public final HybridContext searchSession;
    public final LoadDelegate loadDelegate;
    public final KitView kitView;

    public LynxPerfListener(KitView kitView, HybridContext hybridContext, LoadDelegate loadDelegate) {
        this.searchSession = hybridContext;
        this.loadDelegate = loadDelegate;
        this.kitView = kitView;
    }

    @Override
    public final void LJIIJ() {
        PerformanceMetrics timings = SparkUrlUtils.getLoadTimings(this.searchSession);
        LoadDelegate loadDelegate = this.loadDelegate;
        KitView kitView = this.kitView;
        HybridContext hybridContext = this.searchSession;
        // A start time of zero or less means none was recorded or it was already reported, so
        // nothing is sent.
        if (loadDelegate.timingState.createViewStartMs <= 0) {
            return;
        }
        View view = null;
        if (kitView != null) {
            view = kitView.getView();
        }
        Object obj = view instanceof LynxView ? (LynxPaintTimingView) view : null;
        if (obj != null) {
            String normalizeCardName = MixFeedMapper.normalizeCardName(hybridContext.getCardName());
            // Both stamps are stored in the extras and then read back from them, so the durations
            // below use the same values. A missing entry counts as 0.
            timings.extras.put("createRVViewStart", loadDelegate.timingState.createViewStartMs);
            timings.extras.put("lynxDrawEnd", ((LynxPaintTimingView) obj).getMeaningfulPaintTiming());
            Number number = (Number) ((LinkedHashMap) timings.extras).get("lynxDrawEnd");
            long j = 0;
            long longValue = number != null ? number.longValue() : 0L;
            Number number2 = (Number) ((LinkedHashMap) timings.extras).get("createRVViewStart");
            // Each duration is a difference of millisecond stamps in which a null counts as 0. For
            // example, createRVViewStart 1000 and lynxDrawEnd 1600 give first_frame_cost 600, and
            // drawStartMs 1200 gives search_lynx_load_cost 200.
            long longValue2 = longValue - (number2 != null ? number2.longValue() : 0L);
            Long l = timings.drawStartMs;
            long longValue3 = l != null ? l.longValue() : 0L;
            Number number3 = (Number) ((LinkedHashMap) timings.extras).get("createRVViewStart");
            long longValue4 = longValue3 - (number3 != null ? number3.longValue() : 0L);
            long containerCostInSearch = LynxTimingUtils.getPaintCost(timings);
            long containerCost = LynxTimingUtils.getPaintCost(timings);
            Long l2 = timings.lynxEndMs;
            long longValue5 = l2 != null ? l2.longValue() : 0L;
            Long l3 = timings.lynxStartMs;
            // lynx_cost is the Lynx span plus drawStart minus drawEnd. For example, lynxStart
            // 1300, lynxEnd 1500, drawStart 1200 and drawEnd 1250 give 200 + (-50) = 150.
            long longValue6 = longValue5 - (l3 != null ? l3.longValue() : 0L);
            Long l4 = timings.drawEndMs;
            if (l4 != null) {
                j = l4.longValue();
            }
            LynxTimingUtils.reportQuickContainer(true, longValue2, longValue4, containerCostInSearch, containerCost, longValue6 + (longValue3 - j), normalizeCardName);
            // Zeroing the start makes any later callback return early until a new start is
            // recorded.
            loadDelegate.timingState.createViewStartMs = 0;
        }
    }
}
