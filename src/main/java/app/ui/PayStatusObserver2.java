/*
 * Observes payment results for the package page. Result code 1 launches the subscribe text helper
 * with the page config and help URL, ends the pay state, stops the button spinner and runs the
 * fragment's dismiss callback. Any other code only ends the pay state and stops the spinner. In
 * both cases, if the fragment is already destroyed, the callback held in the shared ValueBox is
 * run.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PayStatusObserver2<T> implements Observer<PayResult2> {
    public final SubPackageMultiMonthFragment fragment;
    public final ValueBox<Function0<Unit>> callbackBox;

    public PayStatusObserver2(SubPackageMultiMonthFragment fragment, ValueBox<Function0<Unit>> valueBox) {
        this.fragment = fragment;
        this.callbackBox = valueBox;
    }

    @Override
    public final void onChanged(PayResult2 result) {
        // Only code 1 takes the success path. Every other value, including failures, just resets
        // the UI.
        if (result.resultCode == 1) {
            SubscribeTextHelper.launch(this.fragment.subConfig, this.fragment.helpUrl, this.fragment.getContext());
            PackagePageViewModel viewModel = this.fragment.viewModel;
            if (viewModel != null) {
                viewModel.uiEventInput.setValue(PayState.PAY_ENDED);
            }
            LoadingIconButton payButton = this.fragment.payButton;
            if (payButton != null) {
                payButton.stopLoading();
            }
            this.fragment.onDismissCallback.invoke();
        } else {
            PackagePageViewModel viewModel = this.fragment.viewModel;
            if (viewModel != null) {
                viewModel.uiEventInput.setValue(PayState.PAY_ENDED);
            }
            LoadingIconButton payButton = this.fragment.payButton;
            if (payButton != null) {
                payButton.stopLoading();
            }
        }
        if (this.fragment.destroyed) {
            // The box element is read at result time, so a callback stored after this observer was
            // created is still used. A null element is skipped.
            Function0<Unit> callback = this.callbackBox.element;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
