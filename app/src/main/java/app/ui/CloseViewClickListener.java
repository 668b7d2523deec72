/*
 * Single-method callback interface for reporting a close-view click, with no arguments.
 */
package app.ui;

public interface CloseViewClickListener {
    void closeViewClick();
}
