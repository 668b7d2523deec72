/*
 * Gives static access to the Keva store held by the order-submit view model's lazy delegate.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class KevaHolder {

    public static Keva getKeva() {
        return OrderSubmitAssemViewModel.kevaDelegate.getValue();
    }
}
