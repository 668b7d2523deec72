/*
 * Singleton consumer that ignores its value and only opens and closes one trace section around an
 * empty body.
 */
package app.ui;

public final class ClickFavoriteLogConsumer<T> implements Consumer2 {
    public static final ClickFavoriteLogConsumer INSTANCE = new ClickFavoriteLogConsumer<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("BottomTabWidgetComponent@8808.clickFavorite$2$2");
        TraceLogger.end("BottomTabWidgetComponent@8808.clickFavorite$2$2");
    }
}
