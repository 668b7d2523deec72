/*
 * Handles the pay-complete ButtonEvent for the multi-month package fragment by setting the pay
 * state to PAY_ENDED and stopping the pay button's loading. Event type 1 also opens the FAQ with
 * the page args and faqFlag, and invokes the fragment's onCloseCallback after the reset. When the
 * fragment is already marked destroyed, it then runs whatever callback callbackRef holds.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class PayCompleteObserver<T> implements Observer {
    public final SubPackageMultiMonthFragment fragment;
    /**
     * A shared holder read at event time, so a callback assigned to element after construction is
     * still the one invoked. A null element is skipped.
     */
    public final Ref.ObjectRef<Function0<Unit>> callbackRef;

    public PayCompleteObserver(SubPackageMultiMonthFragment fragment, Ref.ObjectRef<Function0<Unit>> callbackRef) {
        this.fragment = fragment;
        this.callbackRef = callbackRef;
    }

    @Override
    public final void onChanged(Object value) {
        if (((ButtonEvent) value).eventType == 1) {
            SubPackageMultiMonthFragment page = fragment;
            SubscribeTextHelper2.openFaq(page.pageArgs, page.faqFlag, fragment.getContext());
            SubPackageMultiMonthFragment page1 = fragment;
            PackagePageViewModel model = page1.packageViewModel;
            if (model != null) {
                PayState payEnded = PayState.PAY_ENDED;
                model.refundState.setValue(payEnded);
            }
            LoadingIconButton button = page1.payButton;
            if (button != null) {
                button.stopLoading();
            }
            // Runs after the state reset and the button stop, so the page closes with loading
            // already ended.
            page1.onCloseCallback.invoke();
        } else {
            SubPackageMultiMonthFragment page = fragment;
            PackagePageViewModel model = page.packageViewModel;
            if (model != null) {
                PayState payEnded = PayState.PAY_ENDED;
                model.refundState.setValue(payEnded);
            }
            LoadingIconButton button = page.payButton;
            if (button != null) {
                button.stopLoading();
            }
        }
        if (fragment.isDestroyed) {
            Function0<Unit> element = callbackRef.element;
            if (element != null) {
                element.invoke();
            }
        }
    }
}
