/*
 * Zero-argument function that returns the ShopMallMixFragment class object, not an instance;
 * LambdaBase receives arity 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment;

import kotlin.jvm.functions.Function0;

public final class PipoShopMallFragmentClassProviderA extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ShopMallMixFragment.class;
    }

    public PipoShopMallFragmentClassProviderA() {
        super(0);
    }
}
