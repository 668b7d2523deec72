/*
 * Shared ResultCallback61 that drops results; LottieInitContinuation installs it as the cover
 * animation's failure listener.
 */
package app.ui;

public final class NoOpResultCallback<T> implements ResultCallback61 {
    public static final NoOpResultCallback INSTANCE = new NoOpResultCallback<>();

    @Override
    public final void onResult(Object result) {
    }
}
