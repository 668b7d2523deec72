/*
 * Handles the outcome of a do-not-translate language selection for a settings page. On failure it
 * shows a toast from a string resource if the page still has an activity. On selection it stores
 * the codes unless SetDntByDefault is enabled, sets a result intent with code -1 and an
 * EncodedString argument through the activity, and then finishes the page.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.trill.setting.DoNotTranslateSettingPage;

public final class DoNotTranslateCallback implements LanguageSelectionListener {

	public final DoNotTranslateSettingPage page;

	public DoNotTranslateCallback(DoNotTranslateSettingPage page) {
		this.page = page;
	}

	@Override
	public final void onFailed() {
		HostActivity activity = this.page.getActivity();
		if (activity != null) {
			ToastBuilder3 toast = new ToastBuilder3(activity);
			int messageRes = R.string.lft;
			toast.setMessageRes(messageRes);
			toast.show();
		}

	}

	@Override
	public final void onSelected(String[] languageCodes) {
		if (!SetDntByDefault.isEnabled()) {
			DntServiceHolder.get().getDntService().setSelectedDoNotTranslateLanguageCodes(languageCodes);
		}

		Intent data = new Intent();
		HostActivity activity = this.page.getActivity();
		if (activity != null) {
			TextUtils6.setFragmentResultWithIntent(-1, data, activity, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF2wrdWs/KPmtd4vH0jWWRB7G3l2JrHmGXXoCFjIg0N7oHw6yAWhUQQ==", null));
		}

		// The page is finished even when it has no activity and no result was set.
		this.page.finishActivity();
	}
}
