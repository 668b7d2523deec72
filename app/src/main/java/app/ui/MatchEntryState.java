/*
 * Contract for one match entry: its type, its option, its flags, its entry action and its
 * visibility.
 */
package app.ui;

public interface MatchEntryState {
	MatchType getMatchType();

	MatchModeOptionItem getOption();

	boolean isEnabled();

	boolean isSelectable();

	void onEnter();

	boolean shouldShow();
}
