/*
 * Closes the add-yours screen. onClose first sets the presenter's finishing flag and then finishes
 * the presenter's activity.
 */
package app.ui;

public final class CloseActionListener implements CloseListener {
    public final AddYoursPresenter owner;

    public CloseActionListener(AddYoursPresenter addYoursPresenter) {
        this.owner = addYoursPresenter;
    }

    @Override // app.ui.CloseListener
    public final void onClose() {
        AddYoursPresenter addYoursPresenter = this.owner;
        addYoursPresenter.finishing = true;
        addYoursPresenter.activity.finish();
    }
}
