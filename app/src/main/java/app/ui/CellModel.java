/*
 * Generic marker interface that extends PagingMarker and declares no methods of its own.
 */
package app.ui;

public interface CellModel<R extends PagingMarker, ITEM> extends PagingMarker {
}
