/*
 * Zero-argument Kotlin function that detaches the given pay result observer from the fragment's
 * up/downgrade view model. It returns Unit and does nothing when the view model or its
 * payResultLiveData is null, so it can run after either has been cleared.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveUpDowngradeObserverAction extends LambdaBase implements Function0 {
	public final SubUpdowngradePackageFragment fragment;
	public final Observer<PayResult2> observer;

	public RemoveUpDowngradeObserverAction(SubUpdowngradePackageFragment fragment, UpDowngradePayResultObserver observer) {
		// Arity 0 is passed to LambdaBase, matching Function0.
		super(0);
		this.fragment = fragment;
		this.observer = observer;
	}

	@Override
	public final Object invoke() {
		LiveData payResultLiveData;
		UpDowngradePackageViewModel viewModel = fragment.viewModel;
		if (viewModel != null && (payResultLiveData = viewModel.payResultLiveData) != null) {
			payResultLiveData.removeObserver(observer);
		}

		return Unit.INSTANCE;
	}
}
