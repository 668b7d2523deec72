/*
 * Singleton consumer that ignores the value it receives and only opens and then closes one trace
 * section, with no other work.
 */
package app.ui;

public final class FavoriteClickLogConsumer<T> implements Consumer2 {
    public static final FavoriteClickLogConsumer INSTANCE = new FavoriteClickLogConsumer<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("BaseCarouselBottomFuncComponent@84.onClickFavorite$3$2");
        TraceLogger.end("BaseCarouselBottomFuncComponent@84.onClickFavorite$3$2");
    }
}
