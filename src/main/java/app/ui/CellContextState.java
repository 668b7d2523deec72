/*
 * Mutable per-cell holder for the cell name, cell and page parameters, event center and tag, plus
 * a panel context derived from the cell parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.feed.platform.panel.base.EventCenter;

import kotlin.jvm.functions.Function0;

public final class CellContextState {
    public String cellName;
    public FeedCellParams cellInfo;
    public Function0<Long> idProvider = ClockTimeSupplier.INSTANCE;
    public int level = 3;
    public BaseFeedPageParams pageParams;
    /**
     * The value comes from HierarchyDataFactory, which reads cellInfo only when producing it, so
     * set cellInfo before the first getPanelContext call.
     */
    public final SafeLazyValue panelContextLazy = LazyFactory3.create(new HierarchyDataFactory(this));

    public EventCenter eventCenter;
    public String tag = "";

    public final String getCellName() {
        String str = this.cellName;
        if (str != null) {
            return str;
        }
        return null;
    }

    public final PanelContext getPanelContext() {
        return (PanelContext) this.panelContextLazy.getValue();
    }
}
