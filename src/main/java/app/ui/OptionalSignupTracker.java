/*
 * Sends optional-signup page events through EventTracker43. The show event names the signup type
 * and the page step. The finish event names the type and how the flow finished. Enums are sent by
 * name(), so renaming a constant changes the logged value.
 */
package app.ui;

import kotlin.Pair;

public final class OptionalSignupTracker {

	public static final OptionalSignupTracker INSTANCE = new OptionalSignupTracker();

	public static void logSignupShow(OptionalSignupType optionalSignupType, NextPageType nextPageType) {
		EventTracker43.trackEventAll("optional_signup_page_show", MapUtilsKt.mapOfPairs(
				new Pair[]{
						new Pair<>("type", optionalSignupType.name()),
						new Pair<>("step", nextPageType.name())
				}));
	}

	public static void logSignupFinish(OptionalSignupType optionalSignupType, OptionalSignupFinish optionalSignupFinish) {
		EventTracker43.trackEventAll("optional_signup_page_finish", MapUtilsKt.mapOfPairs(
				new Pair[]{
						new Pair<>("type", optionalSignupType.name()),
						new Pair<>("finish_type", optionalSignupFinish.name())
				}));
	}
}
