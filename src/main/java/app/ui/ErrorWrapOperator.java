/*
 * Maps a Throwable to an Observable4 error that carries it wrapped in WrappedThrowableException;
 * the shared INSTANCE holds no state.
 */
package app.ui;

public final class ErrorWrapOperator<T, R> implements ResultMapper4 {
    public static final ErrorWrapOperator INSTANCE = new ErrorWrapOperator<>();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        return Observable4.error(new WrappedThrowableException(th));
    }

    public ErrorWrapOperator() {
    }
}
