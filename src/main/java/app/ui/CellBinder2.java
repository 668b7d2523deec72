/*
 * Binding callback that takes a marker, a cell container, a position and a payload list.
 */
package app.ui;

import java.util.List;

public interface CellBinder2<R extends PagingMarker, ITEM> {
    void bind(LiveMessageMarker liveMessageMarker, AssemCellContainer<?, ?> assemCellContainer, int i, List<? extends Object> list);
}
