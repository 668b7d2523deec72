/*
 * Tracks one in-flight request: its tag and name for logging, the caller's callback, optional
 * error and result mappers, and an onFinally hook. dispose() sets an atomic flag once and clears
 * all four callable fields, so later deliveries find null and do nothing. RequestResultListener
 * also checks isDisposed before delivering.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PendingRequest2<T> implements Disposable {
    public final String tag;

    public final String name;

    public final AtomicBoolean disposed;

    public ResultCallback74<T> callback;
    public Function1<? super LinkMicReqFailedModel, ? extends Throwable> errorMapper;
    public Function0<Unit> onFinally;
    public Function2<? super String, ? super LinkMicReqResponse, ? extends T> resultMapper;

    public static final int FLAG = 0;

    public PendingRequest2(String tag, String name, ResultCallback74 callback, Function2 resultMapper) {
        this.tag = tag;
        this.name = name;
        this.callback = callback;
        // Only the constructor arguments are set; errorMapper and onFinally start out null.
        this.errorMapper = null;
        this.onFinally = null;
        this.resultMapper = resultMapper;
        this.disposed = new AtomicBoolean(false);
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first of repeated or concurrent dispose calls clear the
        // fields; any later call only logs a warning.
        if (this.disposed.compareAndSet(false, true)) {
            this.callback = null;
            this.errorMapper = null;
            this.resultMapper = null;
            this.onFinally = null;
            TrackerLogger.logMessage(6, "on " + this.name + " callback disposed...", this.tag);
            return;
        }
        TrackerLogger.logWarn(6, "on [" + this.name + "]callback canceled failed because of it already disposed...", this.tag);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }
}
