/*
 * A second shared StateCallback instance whose onDone ignores the completion and keeps no state.
 */
package app.ui;

public final class EmptyCompletionListenerAlt implements StateCallback {

    public static final EmptyCompletionListenerAlt INSTANCE = new EmptyCompletionListenerAlt();

    @Override
    public void onDone() {
        // Intentionally empty
    }
}
