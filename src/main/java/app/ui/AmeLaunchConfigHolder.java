/*
 * Holds a launch config default built at class initialization and a settable launchConfig that
 * starts as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.experiments.AmeLaunchConfig;

public final class AmeLaunchConfigHolder {
	public static final AmeLaunchConfig defaultLaunchConfig;
	public static AmeLaunchConfig launchConfig;

	static {
		defaultLaunchConfig = new AmeLaunchConfig(false, 3000L);
	}
}
