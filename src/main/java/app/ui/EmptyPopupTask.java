/*
 * A popup task with priority -1 that never produces a request or shows anything: both showPopup
 * and createPopupRequest return null.
 */
package app.ui;

public final class EmptyPopupTask extends GlobalPopupTaskBase {
    public final int priority;

    public EmptyPopupTask() {
        this.priority = -1;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public Object showPopup(PopupRequest popupRequest) {
        return null;
    }

    @Override
    public PopupRequest createPopupRequest() {
        return null;
    }
}
