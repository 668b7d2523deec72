/*
 * Maps a layout visibility state to an observable and logs the state first. An UpdatingState is
 * replaced by a 500 ms timer whose tick is mapped through TimerTickMapper. Any other state is
 * emitted at once through just.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class AllowShowingDebouncer<T, R> implements ResultMapper4 {
    public static final AllowShowingDebouncer INSTANCE = new AllowShowingDebouncer<>();

    @Override
    public final Object apply(Object state) {
        CarouselUtilsKt.log("SlideSlipStickerComponent",
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("allowShowingByLayout: before debounce: ").append(state)));
        if (state instanceof UpdatingState) {
            return Observable4.timer(500L, TimeUnit.MILLISECONDS).map(TimerTickMapper.INSTANCE);
        }
        return Observable4.just(state);
    }
}
