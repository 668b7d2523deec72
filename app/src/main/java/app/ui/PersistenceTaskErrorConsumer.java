/*
 * Casts its argument to Throwable and logs it under the PersistenceTaskUtil tag, with a trace
 * label naming the non-cancelable observable conversion.
 */
package app.ui;

public final class PersistenceTaskErrorConsumer<T> implements Consumer2 {
    public static final PersistenceTaskErrorConsumer INSTANCE = new PersistenceTaskErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PersistenceTaskManagerKt@677b.trans2NonCancelableObservable$disposable$2");
        LiveLogger.e("PersistenceTaskUtil", "trans2NonCancelableObservable", (Throwable) obj);
        TraceLogger.end("PersistenceTaskManagerKt@677b.trans2NonCancelableObservable$disposable$2");
    }
}
