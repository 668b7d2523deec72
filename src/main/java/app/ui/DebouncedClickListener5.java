/*
 * Click span that drops a click arriving within a set interval of the last accepted click when the
 * debounce setting is on; with the setting off, every click goes to onDebouncedClick.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.watchlive.FirstScreenDebounceClickEnabledSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.FirstScreenDebounceClickIntervalSetting;

public abstract class DebouncedClickListener5 extends LongClickableSpan {

    public long lastClickTime;
    /**
     * The interval comes from a static read once when the class loads, while the enabled flag is
     * read for each instance when it is built.
     */
    public final long interval = CLICK_INTERVAL;
    public static final long CLICK_INTERVAL = FirstScreenDebounceClickIntervalSetting.INSTANCE.getValue();
    public boolean debounceEnabled = FirstScreenDebounceClickEnabledSetting.INSTANCE.getValue();

    @Override
    public final void onClick(View view) {
        if (!this.debounceEnabled) {
            onDebouncedClick(view);
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        // Times are uptime in milliseconds; for example, with an interval of 500 and the last
        // accepted click at 1000, a click at 1300 is dropped and one at 1500 passes and becomes
        // the new reference.
        if (uptimeMillis - this.lastClickTime >= this.interval) {
            this.lastClickTime = uptimeMillis;
            onDebouncedClick(view);
        }
    }

    public abstract void onDebouncedClick(View view);
}
