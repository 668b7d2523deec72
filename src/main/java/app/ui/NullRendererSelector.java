/*
 * RendererFinder whose findRenderer always returns null, so no renderer is ever found.
 */
package app.ui;

public final class NullRendererSelector implements RendererFinder {
    @Override
    public GiftRenderer findRenderer() {
        return null;
    }
}
