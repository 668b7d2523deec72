/*
 * Declares a single callback method that receives a long id value.
 */
package app.ui;

public interface IdCallback {
    void onIdChanged(long id);
}
