/*
 * Flow step for the teen privacy-highlight page. It shows only when the current user's account
 * record exists, its privacyHighlights equals exactly 1, and the account service reports a new
 * user. Filling the bundle sets next_page to this page.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.user.UserStore;

public final class PrivacyHighlightStep extends BaseFlowStep {

	@Override
	public boolean shouldShow(Bundle bundle) {
		UserStore.AccountUser accountUser = AbTestHelper5.INSTANCE.getAccountUser(AbTestHelper5.getCurrentUid());
		return accountUser != null && accountUser.privacyHighlights == 1 && ServiceLocator31.getAccountService().isNewUser();
	}

	@Override
	public void fillBundle(Bundle bundle) {
		bundle.putInt("next_page", NextPageType.PRIVACY_HIGHLIGHT_FOR_TEENS.getValue());
	}

	@Override
	public NextPageType getPage() {
		return NextPageType.PRIVACY_HIGHLIGHT_FOR_TEENS;
	}
}
