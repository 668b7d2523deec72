/*
 * Navigation backed by the sign-up-or-login activity. Moving to a page maps the page type, asks
 * the activity to navigate with true as the third argument, then logs a show event. Finishing
 * closes the activity, then logs a normal finish. Both events are tagged REFACTOR.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity;

public final class ActivityNavigator implements NavigationCallback {

	public final SignUpOrLoginActivity activity;

	public ActivityNavigator(SignUpOrLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void navigateToPage(NextPageType nextPageType, Bundle bundle) {
		activity.navigateToPage(NextPageMapper.map(nextPageType), bundle, Boolean.TRUE);
		OptionalSignupTracker.INSTANCE.logSignupShow(OptionalSignupType.REFACTOR, nextPageType);
	}

	@Override
	public void finishFlow() {
		activity.finish();
		OptionalSignupTracker.INSTANCE.logSignupFinish(OptionalSignupType.REFACTOR, OptionalSignupFinish.NORMAL);
	}
}
