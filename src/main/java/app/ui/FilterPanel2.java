/*
 * Contract for a filter panel that can be shown, hidden, dismissed and cleared, and that exposes
 * its events and presenter.
 */
package app.ui;

public interface FilterPanel2 {
    void clearState();

    void dismiss();

    EventWrapper4 getEvents();

    AvatarFilterPresenter getPresenter();

    void hide();

    boolean isShowing();

    void show();
}
