/*
 * Component contract with save and cancel actions plus registration of a result callback.
 */
package app.ui;

public interface EditActionsWithListener extends ComponentMarker {

    void save();

    void cancel();

    void addListener(ResultCallback22 callback);
}
