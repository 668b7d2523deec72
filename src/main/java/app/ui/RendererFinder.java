/*
 * Finds a GiftRenderer; RendererSelector matches by type, and NullRendererSelector returns null.
 */
package app.ui;

public interface RendererFinder {
    GiftRenderer findRenderer();
}
