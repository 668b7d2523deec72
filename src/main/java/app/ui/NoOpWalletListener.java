/*
 * WalletListener whose product lookups, purchases and destroy calls are all ignored, so no product
 * list or purchase result comes from it.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.wallet.model.IapProductBuyParam;
import com.bytedance.android.live.wallet.model.IapProductGetParam;

public final class NoOpWalletListener implements WalletListener {

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onGetProducts(Context context, IapProductGetParam iapProductGetParam) {
    }

    @Override
    public final void onBuyProduct(Context context, IapProductBuyParam iapProductBuyParam) {
    }
}
