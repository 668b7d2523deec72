/*
 * Declares a single no-argument update callback for implementers.
 */
package app.ui;

public interface TabCallback {

    void onUpdate();

}
