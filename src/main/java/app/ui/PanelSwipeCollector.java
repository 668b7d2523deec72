/*
 * Flow collector that reports a layout-module show event with source "swipe" the first time a true
 * value arrives, then sets the shared flag so later true values do nothing. The report carries the
 * session's title, source and mapped layout type, the ids of the default layout items, and the
 * origin panel.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class PanelSwipeCollector<T> implements FlowValueCollector {
    public final String originPanel;
    public final MutableValueHolder<Boolean> reported;

    public PanelSwipeCollector(MutableValueHolder mutableValueHolder, String str) {
        this.originPanel = str;
        this.reported = mutableValueHolder;
    }

    @Override
    public final Object emit(Object t, SuspendContinuation continuation) {
        if (((Boolean) t).booleanValue() && !this.reported.getValue().booleanValue()) {
            LayoutSession obtainSession = LayoutSessionStore.getSession();
            // String.valueOf turns a missing session or field into the text "null" rather than an
            // empty value.
            String valueOf = String.valueOf(obtainSession != null ? obtainSession.panelTitle : null);
            LayoutSession obtainSession2 = LayoutSessionStore.getSession();
            String valueOf2 = String.valueOf(obtainSession2 != null ? obtainSession2.panelSource : null);
            LayoutSession obtainSession3 = LayoutSessionStore.getSession();
            String str = String.valueOf(obtainSession3 != null ? LayoutValueMapper.map(obtainSession3.getPanelLayoutType()) : null);
            List<LayoutInfo4> buildLayoutItems = PanelLayoutUtils.buildLayoutItems(null, false, null, null);
            ArrayList arrayList = new ArrayList();
            for (LayoutInfo4 layoutInfo4 : buildLayoutItems) {
                String valueOf3 = String.valueOf(layoutInfo4.layoutId);
                if (valueOf3 != null) {
                    arrayList.add(valueOf3);
                }
            }
            GuestSeatEventReporter.reportLayoutModuleShow(new LayoutModuleShowMetricsModel("swipe", valueOf, valueOf2, str, null, arrayList, "origin_panel", this.originPanel, 240));
            // The flag lives in the holder passed in, so collectors that share one holder report
            // only once between them.
            this.reported.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
