/*
 * Single-method contract for pushing a state, an optional flag and a force switch to a search box
 * model.
 */
package app.ui;

public interface SearchBoxViewModelUpdater {
    void updateState(EmptyHolder411 state, Integer flag, boolean forceUpdate);
}
