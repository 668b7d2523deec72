/*
 * Sends two age-gate analytics events through EventTracker43, each as a map of string pairs.
 * Booleans are sent as "1" or "0", and enums by their name().
 */
package app.ui;

import kotlin.Pair;

public final class AgeGateTracker2 {

	public static final AgeGateTracker2 INSTANCE = new AgeGateTracker2();

	/**
	 * Every caller in this code passes true for isRefactor.
	 */
	public static void logAfterAgeGate(NextPageType nextPageType, AgeGateBehavior behavior, boolean isRefactor) {
		EventTracker43.trackEventAll("ttac_after_age_gate", MapUtilsKt.mapOfPairs(
				new Pair[]{
						new Pair<>("scene", nextPageType.name()),
						new Pair<>("behavior", behavior.name()),
						new Pair<>("is_refactor", isRefactor ? "1" : "0")
				}));
	}

	public static void logAgeGateFail(boolean isSaf, AgeGateFailType failType) {
		EventTracker43.trackEventAll("ttac_age_gate_did_fail", MapUtilsKt.mapOfPairs(
				new Pair[]{
						new Pair<>("is_saf", isSaf ? "1" : "0"),
						new Pair<>("fail_type", failType.name())
				}));
	}
}
