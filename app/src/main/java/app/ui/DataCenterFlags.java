/*
 * Static switch read by DataCenterManager.getInstance and handed to the bridge's setEnabled.
 */
package app.ui;

public final class DataCenterFlags {
	public static boolean enabled;
}
