/*
 * Single-callback interface that hands a listener the int position that was picked from a list.
 */
package app.ui;

public interface OnFunctionSelectListener {
    void onPositionSelected(int pos);
}
