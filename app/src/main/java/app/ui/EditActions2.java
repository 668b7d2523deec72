/*
 * Component contract offering only save and cancel actions, with no way to report a result.
 */
package app.ui;

public interface EditActions2 extends ComponentMarker {

    void save();

    void cancel();
}
