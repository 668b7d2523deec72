/*
 * Owns the network API created from the shared client provider and a display operator bound to
 * this service. Field initializers run before the constructor body, so api is set before the
 * operator is built. release does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.repo.BillboardNetApi;

public final class BillboardNetService implements OperatorHolder4<Object> {
    public final BillboardNetApi api = ApiClientProvider.get().create(BillboardNetApi.class);
    public final BillboardDisplayOperator operator;

    @Override
    public final Operator2 getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }

    public BillboardNetService() {
        this.operator = new BillboardDisplayOperator(this);
    }
}
