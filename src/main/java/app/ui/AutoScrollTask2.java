/*
 * A Runnable that scrolls a RecyclerView vertically in fixed 30-pixel steps, one step every 100
 * ms, until a requested distance is used up. start resets the state and runs the first step at
 * once, and each step schedules the task again on the view. stop clears the running flag and
 * removes the scheduled callback. An optional callback fires after every step, and the view is
 * held weakly.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoScrollTask2 implements Runnable {
    public boolean running;
    /**
     * The distance left to scroll, in pixels; it never goes negative because a step runs only
     * while it is at least 30.
     */
    public int remaining;
    public boolean pending;
    public boolean scrollUp;
    /**
     * Held weakly so a scheduled task does not keep the view reachable; once the view is
     * collected, steps do nothing.
     */
    public final WeakReference<RecyclerView> viewRef;
    public Function0<Unit> callback;

    public final void scrollStep() {
        RecyclerView recyclerView = this.viewRef.get();
        // If the remainder is not a multiple of 30, the tail is never scrolled. For example,
        // start(100) scrolls at 100, 70 and 40, then stops doing anything at 10, with running
        // still true.
        if (recyclerView != null && this.running && !(this.remaining < 30)) {
            if (this.pending) {
                // Each step scrolls 30 px and lowers remaining by 30. Example: start(90, ...)
                // gives steps at 90, 60, 30, which is 3 steps, and then halts at 0.
                int i = this.remaining - 30;
                this.remaining = i;
                // scrollUp picks a positive dy and its absence a negative one.
                if (this.scrollUp) {
                    recyclerView.scrollBy(0, 30);
                } else {
                    recyclerView.scrollBy(0, -30);
                }
                Function0<Unit> function0 = this.callback;
                if (function0 != null) {
                    function0.invoke();
                }
                // Schedules the next step 100 ms later through HandlerHook.viewPostDelay.
                HandlerHook.viewPostDelay(recyclerView, this, 100);
                if (this.remaining <= 0) {
                    // Runs after the repost, so stop removes the step that was just scheduled.
                    stop();
                }
            }
        }
    }

    /**
     * Safe to call repeatedly. Removing callbacks is skipped if the view is already gone.
     */
    public final void stop() {
        this.running = false;
        View view = (View) this.viewRef.get();
        if (view != null) {
            HandlerHook.viewRemoveCallbacks(view, this);
        }
    }

    public void run() {
        TraceLogger.begin("TakoChatAutoScrollTask@6fe5.run");
        try {
            // Ignorable throwables from a step are swallowed. Any other throwable is rethrown and
            // skips the closing trace call.
            scrollStep();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("TakoChatAutoScrollTask@6fe5.run");
    }

    public final void start(int i, boolean z, Function0 function0) {
        if (this.running) {
            // Cancels any scroll in progress before the state is overwritten.
            stop();
        }
        // The sign of the distance is dropped; only the boolean argument sets the direction.
        int abs = Math.abs(i);
        this.remaining = abs;
        if (abs == 0) {
            // A zero distance returns before running is set, so nothing scrolls and the callback
            // is not stored.
            return;
        }
        this.callback = function0;
        this.pending = true;
        this.running = true;
        this.scrollUp = z;
        // Runs the first step synchronously on the caller's thread; later steps come from the
        // view's delayed posts.
        run();
    }

    public AutoScrollTask2(ChatRecyclerView recyclerView) {
        this.viewRef = new WeakReference(recyclerView);
    }
}
