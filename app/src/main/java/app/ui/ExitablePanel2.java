/*
 * Panel contract for exiting with or without saving, refreshing, applying a result, reporting
 * unsaved changes and showing an error.
 */
package app.ui;

public interface ExitablePanel2 extends ComponentMarker {

    void exit(boolean save);

    void refreshPanel();

    void applyResult(Object result);

    boolean hasChanges();

    void showError();
}
