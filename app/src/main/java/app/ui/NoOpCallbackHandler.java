/*
 * Shared EventBus7 listener whose onEvent discards every event it gets.
 */
package app.ui;

public final class NoOpCallbackHandler<T> implements EventBus7 {
    public static final NoOpCallbackHandler instance = new NoOpCallbackHandler();

    @Override
    public final void onEvent(Object event) {
    }
}
