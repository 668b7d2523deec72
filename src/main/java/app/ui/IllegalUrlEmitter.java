/*
 * Result callback whose only outcome is an error carrying a Throwable saying the share url is
 * illegal.
 */
package app.ui;

public final class IllegalUrlEmitter<T> implements ResultCallback {
    public static final IllegalUrlEmitter INSTANCE = new IllegalUrlEmitter<>();

    @Override
    public final void onResult(CallbackResult emitter) {
        emitter.onError(new Throwable("share url is illegal"));
    }
}
