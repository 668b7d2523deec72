/*
 * Consumer whose accept ignores its argument and only opens and closes one named trace section.
 */
package app.ui;

public final class NoOpConsumer3<T> implements Consumer2 {
    public static final NoOpConsumer3 INSTANCE = new NoOpConsumer3<>();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("SubscriptionWidget@2ff0.onMessage$2");
        TraceSection.end("SubscriptionWidget@2ff0.onMessage$2");
    }
}
