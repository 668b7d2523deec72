/*
 * Shared BiConsumerAction that ignores both of its arguments, for places where a callback must do
 * nothing.
 */
package app.ui;

public final class NoOpBiConsumer<T1, T2> implements BiConsumerAction {
    public static final NoOpBiConsumer INSTANCE = new NoOpBiConsumer();

    @Override
    public final void accept(Object obj, Object obj2) {
    }
}
