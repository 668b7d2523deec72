/*
 * Repository that builds its network API from the shared lazily obtained service when constructed,
 * and owns one operator that points back to it; release does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.repo.EffectBillboardNetApi;

public final class EffectBillboardRepository implements OperatorHolder<Object> {
    public final EffectBillboardNetApi api = LazyServiceHolder.getService().create(EffectBillboardNetApi.class);
    /**
     * One operator per repository, returned by every getOperator call.
     */
    public final BillboardNetworkService networkService = new BillboardNetworkService(this);

    @Override
    public final Operator getOperator() {
        return this.networkService;
    }

    @Override
    public final void release() {
    }
}
