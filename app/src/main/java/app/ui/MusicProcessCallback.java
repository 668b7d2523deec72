/*
 * Single-method interface for a music processing step that takes no arguments and returns nothing.
 */
package app.ui;

public interface MusicProcessCallback {

    void process();
}
