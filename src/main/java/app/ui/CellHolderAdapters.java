/*
 * Turns a cell view host into a SearchTreeEntry scope by one of two routes: through its root cell
 * component, or, for ViewModelHost hosts, through the card ability lookup. Each route returns null
 * when the host has no root cell or is not a ViewModelHost.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.RootCellComponent;

public final class CellHolderAdapters {
    public static final SearchTreeEntry toRootCellHolder(PageInfo4 cellViewHost) {
        RootCellComponent rootCell = ViewCellHelper.getRootCell(cellViewHost);
        if (rootCell != null) {
            return AbilityRegistry.getScope(rootCell);
        }
        return null;
    }

    public static final SearchTreeEntry toCardHolder(PageInfo4 cellViewHost) {
        if (cellViewHost instanceof ViewModelHost) {
            return AbilityScopeProvider.getCardAbility((ViewModelHost) cellViewHost);
        }
        return null;
    }
}
