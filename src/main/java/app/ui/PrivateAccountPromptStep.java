/*
 * Flow step for the private-account prompt page. It shows when the current user's account record
 * exists with a positive privateAccountPrompt and the user is new. Filling the bundle records the
 * page under next_page and copies the prompt value.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.user.UserStore;

public final class PrivateAccountPromptStep extends BaseFlowStep {

	@Override
	public boolean shouldShow(Bundle bundle) {
		UserStore.AccountUser accountUser = AbTestHelper5.INSTANCE.getAccountUser(AbTestHelper5.getCurrentUid());
		return accountUser != null && accountUser.privateAccountPrompt > 0 && ServiceLocator31.getAccountService().isNewUser();
	}

	@Override
	public void fillBundle(Bundle bundle) {
		UserStore.AccountUser accountUser = AbTestHelper5.INSTANCE.getAccountUser(AbTestHelper5.getCurrentUid());
		// The record is looked up again here. A stored value of 2 writes 2, and a missing record
		// writes 0.
		int promptValue = accountUser != null ? accountUser.privateAccountPrompt : 0;
		bundle.putInt("next_page", NextPageType.PRIVATE_ACCOUNT_PROMPT.getValue());
		bundle.putInt("private_account_prompt", promptValue);
	}

	@Override
	public NextPageType getPage() {
		return NextPageType.PRIVATE_ACCOUNT_PROMPT;
	}
}
