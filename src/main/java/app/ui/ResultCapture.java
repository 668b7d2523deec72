package app.ui;

/**
 * Keeps the last accepted value cast to a handle. It starts null.
 */
public final class ResultCapture implements ValueConsumer {
    public SubscriptionHandle value;

    @Override
    public final void accept(Object obj) {
        this.value = (SubscriptionHandle) obj;
    }
}
