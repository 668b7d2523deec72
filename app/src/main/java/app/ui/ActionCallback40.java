/*
 * No-argument callback; one implementation here dismisses a settings dialog.
 */
package app.ui;

public interface ActionCallback40 {
    void onAction();
}
