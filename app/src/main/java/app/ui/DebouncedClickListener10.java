/*
 * Click listener that runs its action only when more than the given interval in milliseconds has
 * passed since the last accepted click.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener10 implements View.OnClickListener {

    public final long interval;
    public final Function0<Unit> action;

    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // With interval 500, a click 400 ms after an accepted one is dropped and does not reset
        // the timer.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime;
            action.invoke();
        }
    }

    public DebouncedClickListener10(long interval, Function0<Unit> action) {
        this.interval = interval;
        this.action = action;
    }
}
