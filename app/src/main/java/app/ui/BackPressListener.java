/*
 * Callback that reports through its boolean result whether it acted on a back press.
 */
package app.ui;

public interface BackPressListener {
    boolean onBackPressed();
}
