/*
 * Lets a component be told to hide itself through one no-argument call.
 */
package app.ui;

public interface Hideable {
    void hide();
}
