/*
 * Provides a shared DefaultSheetState singleton that overrides nothing.
 */
package app.ui;

public final class SharedEmptyConfig extends DefaultSheetState {
	public static final SharedEmptyConfig INSTANCE = new SharedEmptyConfig();
}
