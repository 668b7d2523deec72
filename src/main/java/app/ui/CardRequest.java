/*
 * Mutable request pairing a card pool with its load params; the host and the released flag are set
 * outside the constructor.
 */
package app.ui;

public final class CardRequest {
    public CardHost2 host;
    public CardLoadParams params;
    public final MixMallContainerHelper pool;
    public boolean released;

    public CardRequest(MixMallContainerHelper cardPool, CardLoadParams cardLoadParams) {
        this.pool = cardPool;
        this.params = cardLoadParams;
    }
}
