/*
 * Holds one pending pairing of a ViewPager and a Runnable; cancel() takes the Runnable off that
 * pager's callbacks through HandlerHook and ignores any error the removal throws.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Pair;

public final class PendingViewRunnable {
    public boolean posted;
    public Pair<? extends ViewPager, ? extends Runnable> pendingPair;

    public final void cancel() {
        Pair<? extends ViewPager, ? extends Runnable> pair = this.pendingPair;
        if (pair != null) {
            ViewPager first = pair.getFirst();
            Runnable second = pair.getSecond();
            try {
                HandlerHook.viewRemoveCallbacks(first, second);
            } catch (Throwable unused) {
            }
        }
        // Cleared even if removal threw or no pair was set, so calling cancel() again does
        // nothing.
        this.pendingPair = null;
    }
}
