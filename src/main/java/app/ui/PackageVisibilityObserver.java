/*
 * Reacts to pay-state changes for the multi-month fragment. While a payment is in progress, the
 * confirm and close buttons are made unclickable, and they become clickable again otherwise. On
 * each in-progress emission, it attaches the stored observer to the view model's payStateLive.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

public final class PackageVisibilityObserver<T> implements Observer {
    public final SubPackageMultiMonthFragment fragment;
    public final Observer<ButtonEvent> observer;

    public PackageVisibilityObserver(SubPackageMultiMonthFragment subPackageMultiMonthFragment, PayStatusObserver2 payStatusObserver2) {
        this.fragment = subPackageMultiMonthFragment;
        this.observer = payStatusObserver2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The emitted value is cast to PayState.
        boolean isPayInProgress = PayStateUtils.isPayInProgress((PayState) obj);
        View view = this.fragment.confirmButton;
        // Either button may still be null, for example before the fragment's views exist, and is
        // then skipped.
        if (view != null) {
            view.setClickable(!isPayInProgress);
        }
        View view2 = this.fragment.closeButton;
        if (view2 != null) {
            view2.setClickable(!isPayInProgress);
        }
        if (isPayInProgress) {
            PackagePageViewModel packagePageViewModel = this.fragment.viewModel;
            LiveData<ButtonEvent> liveData = packagePageViewModel != null ? packagePageViewModel.payStateLive : null;
            if (liveData != null) {
                // observeForever has no lifecycle owner, so the observer stays attached until
                // removeObserver is called. LiveData ignores a repeat observeForever with the same
                // instance.
                liveData.observeForever(this.observer);
            }
        }
    }
}
