/*
 * Callback with a single onComplete notification that takes and returns nothing.
 */
package app.ui;

public interface StickerCallback3 {
    void onComplete();
}
