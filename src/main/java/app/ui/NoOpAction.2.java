/*
 * Shared stateless CompletionCallback whose onCompleted does nothing.
 */
package app.ui;

public final class NoOpAction implements CompletionCallback {

    public static final NoOpAction INSTANCE;

    static {
        INSTANCE = new NoOpAction();
    }

    @Override  // X.CompletionCallback
    public final void onCompleted() {

    }
}
