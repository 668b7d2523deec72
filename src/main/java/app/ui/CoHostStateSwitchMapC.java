/*
 * Maps five play conflicts, by ordinal, to case numbers from 1 to 5 for an index-based switch;
 * every other conflict reads 0.
 */
package app.ui;

public final class CoHostStateSwitchMapC {

	public static final int[] $SwitchMap$X$CoHostPlayConflict;

	static {
		int[] ordinals = new int[CoHostPlayConflict.values().length];
		// Each try catches NoSuchFieldError on its own, so one missing constant keeps only its own
		// slot at 0.
		try {
			ordinals[CoHostPlayConflict.NO_CATCH_BEAN_WHEN_IN_MATCH.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoHostPlayConflict.NO_CATCH_BEAN_WHEN_IN_TAKE_STAGE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoHostPlayConflict.NO_CATCH_BEAN_WHEN_IN_MG_AND_COHOST.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoHostPlayConflict.NO_CATCH_BEAN_WHEN_IN_WRONG_COHOST_NUM.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoHostPlayConflict.IN_COHOST_INVITING_OR_APPLYING.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$X$CoHostPlayConflict = ordinals;
	}
}
