/*
 * Relays each Throwable to the runtime's exception monitor listener, which is read at call time,
 * so a listener set later is used; when none is set, the Throwable is dropped.
 */
package app.ui;

import com.ss.android.vesdk.runtime.VERuntime;

public final class ExceptionForwarder implements ExceptionListener {
    public final VERuntime runtime;

    public ExceptionForwarder(VERuntime runtime) {
        this.runtime = runtime;
    }

    @Override
    public final void onException(Throwable throwable) {
        ExceptionMonitorListener listener = runtime.mVEExceptionMonitorListener;
        if (listener != null) {
            listener.onException(throwable);
        }
    }
}
