/*
 * Builds a lookup from each match type's ordinal to a case number from 1 to 6, so a switch over
 * match types can work by array index.
 */
package app.ui;

public final class MatchTypeSwitchMap11 {

	public static final int[] $SwitchMap$X$MatchType;

	static {
		// The array is sized to all match types, so unlisted types read 0. A constant missing at
		// run time has its NoSuchFieldError caught, and its slot stays 0.
		int[] ordinals = new int[MatchType.values().length];
		try {
			ordinals[MatchType.MATCH_TYPE_1V1.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[MatchType.MATCH_TYPE_INDIVIDUAL.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[MatchType.MATCH_TYPE_2V2.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[MatchType.MATCH_TYPE_1VN.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[MatchType.MATCH_TYPE_TAKE_THE_STAGE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[MatchType.MATCH_TYPE_CATCH_BEANS.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$X$MatchType = ordinals;
	}
}
