/*
 * Routes checkout UI actions to the fragment's GiftCardCheckoutVM: onSubmit launches
 * SubmitOrderSuspend in the view model's scope, and onRetry calls its retry.
 */
package app.ui;

import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutFragment;
import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutVM;

public final class GiftCardCheckoutActions implements CheckoutActions {
    public final GiftCardCheckoutFragment fragment;

    public GiftCardCheckoutActions(GiftCardCheckoutFragment giftcardcheckoutfragment) {
        this.fragment = giftcardcheckoutfragment;
    }

    @Override
    public final void onSubmit() {
        // The view model is read from the fragment on each call rather than cached.
        GiftCardCheckoutVM vm98 = this.fragment.getVm98();
        CoroutineLauncher6.launch(vm98.getAssemVMScope(), null, null, new SubmitOrderSuspend(vm98, null), 3);
    }

    @Override
    public final void onRetry() {
        this.fragment.getVm98().retry();
    }
}
