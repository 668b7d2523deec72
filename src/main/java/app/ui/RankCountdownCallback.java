/*
 * Feeds countdown ticks into a header view holder: each tick stores the whole seconds left and
 * runs the callback, while finishing zeroes the stored time without running it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RankCountdownCallback implements CountdownTickListener2 {
    public final RankHeaderViewHolder holder;
    public final Function0<Object> callback;

    public RankCountdownCallback(RankHeaderViewHolder holder, Function0<? extends Object> function) {
        this.holder = holder;
        this.callback = (Function0<Object>) function;
    }

    @Override
    public void onFinish() {
        this.holder.cachedTime = 0L;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left stores 2.
        this.holder.cachedTime = millisUntilFinished / 1000;
        this.callback.invoke();
    }
}
