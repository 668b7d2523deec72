/*
 * Function0 that removes the stored observer from payResultLiveData of the fragment's
 * UpDowngradePackageViewModel and returns Unit. The view model and its LiveData are looked up when
 * invoked, and a null at either step skips removal. LiveData ignores removal of an observer that
 * is not registered, so repeated calls are harmless.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveUpDowngradeObserverActionAlt extends LambdaBase implements Function0 {
	public final SubUpdowngradePackageFragment fragment;
	public final Observer<PayResult2> observer;

	public RemoveUpDowngradeObserverActionAlt(SubUpdowngradePackageFragment fragment, UpDowngradePayResultObserverAlt observer) {
		super(0);
		this.fragment = fragment;
		this.observer = observer;
	}

	@Override
	public final Object invoke() {
		UpDowngradePackageViewModel viewModel = fragment.viewModel;
		if (viewModel != null) {
			LiveData<PayResult2> payResult = viewModel.payResultLiveData;
			if (payResult != null) {
				payResult.removeObserver(observer);
			}
		}
		return Unit.INSTANCE;
	}
}
