/*
 * Holds one default onboarding page config model, created once at class initialization; the field
 * is final.
 */
package app.ui;

import com.ss.android.ugc.aweme.biz.ab.PipoOnboardingSuccPageConfigModel;

public final class PipoOnboardingSuccPageConfigHolder {
	public static final PipoOnboardingSuccPageConfigModel defaultConfig;

	static {
		defaultConfig = new PipoOnboardingSuccPageConfigModel(0L, null, 3, null);
	}
}
