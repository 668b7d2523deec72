/*
 * No-argument cleanup action that detaches the stored pay-status observer from the page-state
 * LiveData of the fragment's view model. After it runs, that observer stops receiving page-state
 * updates.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObserverRemover2 extends Lambda implements Function0 {
    public final SubPackageMultiMonthFragment fragment;
    public final Observer<PayResult2> observer;

    public ObserverRemover2(SubPackageMultiMonthFragment fragment, PayStatusObserver2 observer) {
        super(0);
        this.fragment = fragment;
        this.observer = observer;
    }

     @Override
     public final Object invoke(){
        PackagePageViewModel viewModel = fragment.viewModel;
        // The view model or its LiveData may be null. In either case the action does nothing and
        // still returns Unit, so it can be invoked before setup without failing.
        if (viewModel != null) {
            LiveData pageStateData = viewModel.pageStateData;
            if (pageStateData != null) {
                pageStateData.removeObserver(observer);
            }
        }
        return Unit.INSTANCE;
     }
}
