/*
 * Callback that receives an integer action type and an optional identifier string.
 */
package app.ui;

public interface ActionListener10 {
    void onAction(int type, String aid);
}
