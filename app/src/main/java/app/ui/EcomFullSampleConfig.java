/*
 * Reads the string array stored under the ecom_event_full_sample_config setting once, when the
 * class is initialized, and exposes it as a set of event names.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Set;
import kotlin.collections.ArraysKt;

public final class EcomFullSampleConfig {

	public static final Set<String> fullSampleEvents;

	static {
		String[] defaultArray = new String[0];
		String[] retrieved = SettingsManager.getInstance().getValue("ecom_event_full_sample_config", String[].class, defaultArray);
		// A null from the settings lookup keeps the empty default, so fullSampleEvents is an empty
		// set rather than null.
		if (retrieved != null) {
			defaultArray = retrieved;
		}
		fullSampleEvents = ArraysKt.toSet(defaultArray);
	}

}
