/*
 * Single shared registry whose new values are ClickIdHolder instances built from 0.
 */
package app.ui;

public final class MainCache extends DispatchRegistry {

    public static final MainCache instance = new MainCache();

    @Override
    public final CacheValue create() {
        return new ClickIdHolder(0);
    }
}
