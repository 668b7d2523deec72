/*
 * A contract for a notice that can be dismissed and that notifies registered listeners when it is
 * dismissed.
 */
package app.ui;

public interface ChatNoticeView {
    void addDismissListener(ChangeListener changeListener);

    void removeDismissListener(ChangeListener changeListener);

    void dismiss();
}
