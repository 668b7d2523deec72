/*
 * Operator handed out by EffectBillboardRepository; it only keeps a back-reference to that
 * repository.
 */
package app.ui;

public final class BillboardNetworkService implements Operator {
    public final EffectBillboardRepository this$0;

    public BillboardNetworkService(EffectBillboardRepository effectBillboardRepository) {
        this.this$0 = effectBillboardRepository;
    }
}
