/*
 * Produces a PanelContext for a CellContextState by looking it up from the fragment in the state's
 * cell parameters.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class HierarchyDataFactory extends LambdaBase implements Function0<PanelContext> {
    public final CellContextState owner;

    public HierarchyDataFactory(CellContextState cellContextState) {
        this.owner = cellContextState;
        super(0);
    }

    @Override
    public final PanelContext invoke() {
        FeedCellParams cellInfo = this.owner.cellInfo;
        // A missing cellInfo or fragment yields null rather than an error, so getPanelContext
        // callers must accept null.
        if (cellInfo == null) {
            return null;
        }
        Fragment fragment = cellInfo.fragment;
        if (fragment == null) {
            return null;
        }
        return AbilityGuard.find(fragment);
    }
}
