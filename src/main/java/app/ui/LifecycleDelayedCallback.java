/*
 * Delivers lifecycle callbacks either at once or deferred through a main-looper BPEAHandler,
 * depending on the mode. While enabled, ALL_EVENT defers every callback, OMIT_ON_DESTROY defers
 * all but ON_DESTROY, and any other mode runs it immediately. When disabled, every callback runs
 * immediately.
 */
package app.ui;

import app.runnable.WrappedRunnable;

import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class LifecycleDelayedCallback implements LifecycleEventCallback
{
    /**
     * Starts true; clearing it makes onEvent invoke every callback synchronously, whatever the
     * mode.
     */
    public boolean enabled;
    public final LifecycleMode mode;
    public final BPEAHandler handler;

    public LifecycleDelayedCallback(LifecycleMode lifecycleMode) {
        this.mode = lifecycleMode;
        this.handler = new BPEAHandler(Looper.getMainLooper());
        this.enabled = true;
    }

    @Override
    public final void onEvent(Lifecycle.Event event, Function0 function0) {
        if (!this.enabled) {
            function0.invoke();
            return;
        }
        switch (this.mode) {
            case ALL_EVENT: {
                // The callback is wrapped in a WrappedRunnable with 25 and sent through ViewUtils5
                // with a 1 ms delay, so it does not run inside onEvent.
                Message message = Message.obtain(this.handler, (Runnable)new WrappedRunnable (function0, 25));
                ViewUtils5.sendMessageDelayed(this.handler, message, 1L);
                return;
            }
            case OMIT_ON_DESTROY: {
                // ON_DESTROY is invoked before onEvent returns; every other event in this mode is
                // deferred in the same way as ALL_EVENT.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    function0.invoke();
                    return;
                }
                Message message = Message.obtain(this.handler, (Runnable)new WrappedRunnable (function0, 25));
                ViewUtils5.sendMessageDelayed(this.handler, message, 1L);
                return;
            }
            default: {
                function0.invoke();
                return;
            }
        }
    }
}
