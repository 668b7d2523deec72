/*
 * Flow step for the private-account tips page. It shows for a new user whose current user has
 * notifyPrivatePolicy set, only when the bundle marks neither new-user-journey origin. Both flags
 * read as false when absent.
 */
package app.ui;

import android.os.Bundle;

public final class PrivateAccountTipsStep2 extends BaseFlowStep {

	@Override
	public boolean shouldShow(Bundle bundle) {
		return ServiceLocator31.getAccountService().getCurUser().notifyPrivatePolicy && ServiceLocator31.getAccountService().isNewUser() && !bundle.getBoolean("is_from_new_user_journey", false) && !bundle.getBoolean("is_from_new_user_journey_age_gate", false);
	}

	@Override
	public void fillBundle(Bundle bundle) {
		bundle.putInt("next_page", NextPageType.PRIVATE_ACCOUNT_TIPS.getValue());
	}

	@Override
	public NextPageType getPage() {
		return NextPageType.PRIVATE_ACCOUNT_TIPS;
	}
}
