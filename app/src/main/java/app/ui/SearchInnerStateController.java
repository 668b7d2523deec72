/*
 * Contract for a sub-view that holds an integer inner state, an active flag, lifecycle hooks and
 * tab-change callbacks.
 */
package app.ui;

public interface SearchInnerStateController {
    int getInnerState();

    boolean isActive();

    void onEnter();

    void onExit();

    void onRefresh();

    void onReset();

    void onTabChanged(int index);

    void setInnerState(int innerState);
}
