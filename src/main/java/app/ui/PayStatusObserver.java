/*
 * Watches the pay state for the multi-month package fragment. It blocks taps on clickableView and
 * the pay button while a payment is in progress, and re-enables them otherwise. While a payment is
 * in progress it also attaches the pay-complete observer to payCompleteLiveData with
 * observeForever, which binds it to no lifecycle, so it remains attached until removed explicitly.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

public final class PayStatusObserver<T> implements Observer {
    public final SubPackageMultiMonthFragment fragment;
    public final Observer<ButtonEvent> completeObserver;

    public PayStatusObserver(SubPackageMultiMonthFragment fragment, PayCompleteObserver observer) {
        this.fragment = fragment;
        this.completeObserver = observer;
    }

    @Override
    public final void onChanged(Object value) {
        boolean isPayInProgress = PgcSubscriptionHelper.isPayInProgress((PayState) value);
        View view = fragment.clickableView;
        if (view != null) {
            // Clickable is the inverse of in-progress, so any state that is not in progress
            // re-enables both views.
            view.setClickable(!isPayInProgress);
        }
        View payButtonView = fragment.payButton;
        if (payButtonView != null) {
            payButtonView.setClickable(!isPayInProgress);
        }
        if (isPayInProgress) {
            PackagePageViewModel model = fragment.packageViewModel;
            if (model != null) {
                LiveData data = model.payCompleteLiveData;
                if (data != null) {
                    data.observeForever(completeObserver);
                }
            }
        }
    }
}
