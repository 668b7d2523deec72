/*
 * A flow step for the nickname page that always shows and stores that page's value under next_page
 * in the bundle.
 */
package app.ui;

import android.os.Bundle;

public final class CreateNicknameStep extends BaseFlowStep {

	@Override
	public boolean shouldShow(Bundle bundle) {
		return true;
	}

	@Override
	public void fillBundle(Bundle bundle) {
		bundle.putInt("next_page", NextPageType.CREATE_NICKNAME.getValue());
	}

	@Override
	public NextPageType getPage() {
		return NextPageType.CREATE_NICKNAME;
	}
}
