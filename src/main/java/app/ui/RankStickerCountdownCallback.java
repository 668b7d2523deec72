/*
 * Drives a sticker view holder from a countdown: each tick stores the whole seconds left and runs
 * the callback, while finishing clears all three show flags, marks the holder initialized and also
 * runs the callback.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RankStickerCountdownCallback implements CountdownTickListener2 {
    public final RankStickerViewHolder holder;
    public final Function0<Object> callback;

    public RankStickerCountdownCallback(RankStickerViewHolder holder, Function0<? extends Object> function) {
        this.holder = holder;
        this.callback = (Function0<Object>) function;
    }

    @Override
    public void onFinish() {
        this.holder.showFirst = false;
        this.holder.showSecond = false;
        this.holder.showThird = false;
        this.holder.initialized = true;
        this.callback.invoke();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Truncates, so 1500 ms left stores 1.
        this.holder.countdownSeconds = millisUntilFinished / 1000;
        this.callback.invoke();
    }
}
