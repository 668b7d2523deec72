/*
 * Component callback exposing the save and cancel actions to callers.
 */
package app.ui;

public interface SaveCancelCallback extends ComponentMarker {
    void cancel();

    void save();
}
