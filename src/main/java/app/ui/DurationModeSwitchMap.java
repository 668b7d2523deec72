/*
 * Maps each DurationMode ordinal to a case number: 1 for DURATION_FROM_PREVIOUS, 2 for
 * DURATION_FROM_START.
 */
package app.ui;

public final class DurationModeSwitchMap {
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] mapping = new int[DurationMode.values().length];
		// If a constant is missing at run time, the NoSuchFieldError is swallowed and that slot
		// stays 0.
		try {
			mapping[DurationMode.DURATION_FROM_PREVIOUS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[DurationMode.DURATION_FROM_START.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = mapping;
	}
}
