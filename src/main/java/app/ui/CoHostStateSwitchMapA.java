/*
 * Maps seven co-host play conflicts, by ordinal, to case numbers from 1 to 7, so a switch on a
 * conflict can index this array. Any conflict that is not listed reads 0.
 */
package app.ui;

public final class CoHostStateSwitchMapA {

	public static final int[] $SwitchMap$X$CoHostPlayConflict;

	static {
		int[] ordinals = new int[CoHostPlayConflict.values().length];
		// Each entry sits in its own try, so a constant missing at run time only leaves its slot
		// at 0 instead of failing class setup.
		try {
			ordinals[CoHostPlayConflict.NO_MATCH_WHEN_IN_TAKE_STAGE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoHostPlayConflict.NO_MATCH_WHEN_IN_CATCH_BEAN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoHostPlayConflict.NO_TAKE_STAGE_WHEN_IN_MATCH.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoHostPlayConflict.NO_CATCH_BEAN_WHEN_IN_MATCH.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoHostPlayConflict.NO_TAKE_STAGE_WHEN_IN_MG_AND_COHOST.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoHostPlayConflict.NO_CATCH_BEAN_WHEN_IN_MG_AND_COHOST.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoHostPlayConflict.IN_COHOST_INVITING_OR_APPLYING.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$X$CoHostPlayConflict = ordinals;
	}
}
