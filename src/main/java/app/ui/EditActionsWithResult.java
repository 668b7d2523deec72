/*
 * Component contract with save and cancel actions plus a single settable result listener.
 */
package app.ui;

public interface EditActionsWithResult extends ComponentMarker {

    void save();

    void cancel();

    void setResultListener(EditorPanel listener);
}
