/*
 * Callback interface with one method taking the int position of a clicked action.
 */
package app.ui;

public interface ItemActionListener5 {
    void onActionClick(int position);
}
