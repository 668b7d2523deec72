/*
 * Reacts to pay-state changes for the upgrade/downgrade package fragment. While a payment is in
 * progress, it makes the primary and pay buttons unclickable and starts listening to the view
 * model's pay result. When the state is not in progress, the buttons become clickable again and no
 * listener is added.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;

public final class PayStateObserver<T> implements Observer {

    public final SubUpdowngradePackageFragment fragment;
    public final Observer<PayResult2> resultObserver;

    public PayStateObserver(SubUpdowngradePackageFragment fragment, PayResultObserver resultObserver) {
        this.fragment = fragment;
        this.resultObserver = resultObserver;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        boolean isPayInProgress = PgcSubscriptionHelper.isPayInProgress((PayState) t);
        View view = this.fragment.primaryButton;
        if (view != null) {
            view.setClickable(!isPayInProgress);
        }
        View view2 = this.fragment.payButton;
        if (view2 != null) {
            view2.setClickable(!isPayInProgress);
        }
        if (!isPayInProgress) {
            return;
        }
        UpDowngradePackageViewModel upDowngradePackageViewModel = this.fragment.viewModel;
        if (upDowngradePackageViewModel != null) {
            LiveData<PayResult2> payResult = upDowngradePackageViewModel.payResult;
            if (payResult != null) {
                // observeForever is not tied to the fragment's lifecycle, so the result observer
                // stays attached until removeObserver is called for it.
                payResult.observeForever(this.resultObserver);
            }
        }
    }
}
