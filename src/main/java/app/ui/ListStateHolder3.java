/*
 * View state that exposes its list state as an AssemListState.
 */
package app.ui;

public interface ListStateHolder3<S, ITEM> extends ViewState {
   AssemListState<ITEM> getListState();
}
