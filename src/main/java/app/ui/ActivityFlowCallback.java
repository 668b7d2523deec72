/*
 * Adapts the flow callback contract to a sign-up-or-login activity and two function callbacks.
 * Proceeding logs an after-age-gate event for the page fixed at construction, then hands the
 * bundle to the activity. Dismissing logs for the page passed in and reports the fragment to the
 * result callback with true. Errors go to the error callback, and the current fragment is read
 * from the activity.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityFlowCallback implements FlowCallback3 {

	public final Function2<BaseAccountFlowFragment, Boolean, Unit> fragmentResultCallback;
	public final Function2<String, Integer, Unit> errorCallback;
	public final NextPageType currentPage;
	public final SignUpOrLoginActivity activity;

	public ActivityFlowCallback(Function2<? super BaseAccountFlowFragment, ? super Boolean, Unit> callback1, Function2<? super String, ? super Integer, Unit> errorCallback, NextPageType nextPageType, SignUpOrLoginActivity activity) {
		// The casts narrow the wildcard function types to the exact types of the fields; the calls
		// below pass only values of those types.
		this.fragmentResultCallback = (Function2<BaseAccountFlowFragment, Boolean, Unit>) callback1;
		this.errorCallback = (Function2<String, Integer, Unit>) errorCallback;
		this.currentPage = nextPageType;
		this.activity = activity;
	}

	@Override
	public void proceedFlow(Bundle params) {
		// The event is tagged with currentPage, not with anything in params.
		AgeGateTracker2.INSTANCE.logAfterAgeGate(currentPage, AgeGateBehavior.LOAD_OPTIONAL_PAGES, true);
		activity.onProceed(params);
	}

	@Override
	public void showError(int errorType, String message) {
		// The function takes the message first and the type second, the reverse of this method's
		// parameters.
		errorCallback.invoke(message, errorType);
	}

	@Override
	public void dismiss(BaseAccountFlowFragment fragment, NextPageType nextPageType) {
		AgeGateTracker2.INSTANCE.logAfterAgeGate(nextPageType, AgeGateBehavior.DISMISS, true);
		fragmentResultCallback.invoke(fragment, Boolean.TRUE);
	}

	@Override
	public BaseAccountFlowFragment getCurrentFragment() {
		return activity.currentFragment();
	}
}
