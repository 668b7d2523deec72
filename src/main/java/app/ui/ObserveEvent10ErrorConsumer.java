/*
 * Shared error consumer that casts its input to Throwable and logs it as an observer message
 * error. The log call sits between beginSection and endSection calls tagged with the
 * observerEvent$10 name.
 */
package app.ui;

public final class ObserveEvent10ErrorConsumer<T> implements Consumer2 {
    public static final ObserveEvent10ErrorConsumer INSTANCE = new ObserveEvent10ErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        UtilityClass.beginSection("MultiMatchAnchorPresenter@b1fd.observerEvent$10");
        Logger26.error("MultiMatchAnchorPresent", "observerMessage error", (Throwable) t);
        UtilityClass.endSection("MultiMatchAnchorPresenter@b1fd.observerEvent$10");
    }
}
