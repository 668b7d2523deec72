/*
 * Supplies the CellContextState of a cell content component by searching the component's hierarchy
 * for CellContextData. It falls back to a new empty state when the search finds nothing or the
 * found data holds no cellContext.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;

import kotlin.jvm.functions.Function0;

public final class CellHierarchyDataProvider extends LambdaBase implements Function0<CellContextState> {
    public final BaseCellContentComponent component;

    @Override
    public final CellContextState invoke() {
        HierarchyDataOwner owner = this.component;
        // Read before the lookup and handed to HierarchyDataLazy together with the finder.
        boolean supervisorPrepared = owner.checkSupervisorPrepared();
        HierarchyDataFinder finder = new HierarchyDataFinder(owner, (Class<Object>) (Class) CellContextData.class, null);
        CellContextData data = (CellContextData) new HierarchyDataLazy<>(finder, supervisorPrepared).getValue();
        CellContextState cellContextState;
        if (data != null) {
            cellContextState = data.cellContext;
            if (cellContextState != null) {
                return cellContextState;
            }
        }
        // No context in the hierarchy: fall back to a fresh one
        cellContextState = new CellContextState();
        // Only with debug flags on does the miss go to ErrorReporter22.willThrow and the fallback
        // get the name cell_unknown; otherwise its cellName stays null.
        if (DebugFlags7.isEnabled()) {
            ErrorReporter22.willThrow("can not find hierarchyData: cellContext");
            cellContextState.cellName = "cell_unknown";
        }
        return cellContextState;
    }

    public CellHierarchyDataProvider(BaseCellContentComponent baseCellContentComponent) {
        this.component = baseCellContentComponent;
        super(0);
    }
}
