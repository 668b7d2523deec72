/*
 * Callback that receives the new size of the tracked dialog group and of the tracked fragment
 * group.
 */
package app.ui;

public interface DialogCountListener {
    void onDialogCountChanged(int count);
    void onFragmentCountChanged(int count);
}
