/*
 * Turns any upstream throwable into a failed AsyncSingle. The single holds an AILiveException with
 * code 2000 and the original cause.
 */
package app.ui;

public final class AILiveErrorMapper<T, R> implements ResultMapper4 {
    public static final AILiveErrorMapper INSTANCE = new AILiveErrorMapper<>();

    @Override
    public final Object apply(Object obj) {
        Throwable e = (Throwable) obj;
        return AsyncSingle.error(new AILiveException(2000, e));
    }
}
