/*
 * A shared, stateless StateCallback whose onDone does nothing, for callers that need no completion
 * handling.
 */
package app.ui;

public final class EmptyCompletionListener implements StateCallback {

    public static final EmptyCompletionListener INSTANCE = new EmptyCompletionListener();

    @Override
    public void onDone() {
        // Intentionally empty
    }
}
