/*
 * Declares a single no-argument callback, onEmpty, for implementers to react to.
 */
package app.ui;

public interface EmptyListener {
    void onEmpty();
}
