/*
 * Singleton preload strategy whose vertical preload count is half the configured detail vertical
 * count.
 */
package app.ui;

public final class DetailPreloadStrategy extends PhotoSlideStrategy {
    public static final DetailPreloadStrategy INSTANCE = new DetailPreloadStrategy();

    public DetailPreloadStrategy() {
    }

    @Override
    public final int getVerticalPreloadCount() {
        // Integer division rounds down, so a configured 5 gives 2 and a configured 1 gives 0.
        return PreloadConfigHolder7.getPreloadConfig().getDetailVerticalCount() / 2;
    }
}
