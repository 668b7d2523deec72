/*
 * Saves a chosen set of do-not-translate language codes and confirms the save with a formatted
 * toast, while failures are ignored.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

public final class DoNotTranslateSavedCallback implements LanguageSelectionListener {

	public final HostActivity activity;

	public DoNotTranslateSavedCallback(HostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailed() {
	}

	@Override
	public final void onSelected(String[] languageCodes) {
		// With SetDntByDefault enabled, the default languages are cleared and a manual change is
		// recorded before the new codes are stored.
		if (SetDntByDefault.isEnabled()) {
			DntServiceHolder.get().getDntService().clearDefaultDNTLangsAndSetHasUserManuallyModifiedDNTs();
		}

		DntServiceHolder.get().getDntService().setSelectedDoNotTranslateLanguageCodes(languageCodes);
		ToastBuilder3 toast = new ToastBuilder3(activity);
		String template = ResourceUtils5.getStringRes(R.string.exv);
		String argument = ResourceUtils5.getStringRes(R.string.ey4);
		Object[] arguments = new Object[]{argument};
		Object[] argumentsCopy = Arrays.copyOf(arguments, 1);
		// The template resource is formatted with the second resource string as its only argument.
		String message = ViewUtils2.format(template, argumentsCopy);
		toast.setMessage(message);
		toast.show();
	}
}
