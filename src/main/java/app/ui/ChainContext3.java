package app.ui;

/**
 * Generic context wrapper passed through the send chains: the transaction
 * context and the data the chain operates on.
 */
public final class ChainContext3<T> {
    public final GiftTransactionContext session;
    /**
     * The payload reference is final. Handlers can change its contents but cannot replace it.
     */
    public final T data;

    public ChainContext3(GiftTransactionContext session, T data) {
        this.session = session;
        this.data = data;
    }
}
