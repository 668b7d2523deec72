/*
 * Reads the predicted content languages from the settings manager and turns any thrown error or
 * missing value into an empty array, so callers never receive null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage;

public final class ContentLanguageSettings {

	public static final ContentLanguage[] getPredictedContentLanguages() {
		ContentLanguage[] languages;
		unwrap: {
			Object result;
			try {
				ContentLanguage[] fetched = (ContentLanguage[])SettingsManager.LIZLLL().LJIIIIZZ("predicted_content_languages", ContentLanguage[].class, null);
				result = fetched;
				Result2.constructor_impl(result);
			} catch (Throwable e) {
				result = new ResultFailure(e);
				Result2.constructor_impl(result);
			}

			// Only a success result is unwrapped, and a failure falls through to null, which the
			// check below maps to an empty array.
			if (!Result2.isFailure_impl(result)) {
				languages = (ContentLanguage[])result;
				break unwrap;
			}

			languages = null;
		}

		if (languages != null) {
			return languages;
		} else {
			return new ContentLanguage[0];
		}
	}
}
