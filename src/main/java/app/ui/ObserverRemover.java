/*
 * Zero-argument callback that detaches the pay-complete observer from the fragment's
 * PackagePageViewModel.payCompleteLiveData. PayStatusObserver registers that observer with
 * observeForever, which ties it to no lifecycle, so it stays attached until removeObserver is
 * called as done here. Invoking this is a no-op when the view model or the LiveData is null.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObserverRemover extends Lambda implements Function0 {
    public final SubPackageMultiMonthFragment fragment;
    public final Observer<ButtonEvent> observer;

    public ObserverRemover(SubPackageMultiMonthFragment fragment, PayCompleteObserver observer) {
        super(0);
        this.fragment = fragment;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        PackagePageViewModel model = fragment.packageViewModel;
        if (model != null) {
            LiveData data = model.payCompleteLiveData;
            if (data != null) {
                data.removeObserver(observer);
            }
        }
        return Unit.INSTANCE;
    }
}
