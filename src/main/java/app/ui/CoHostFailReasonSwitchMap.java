/*
 * Maps each listed co-host failure reason's ordinal to a case number from 1 to 4 for index-based
 * switches. Reasons that are not listed, or are missing at run time, keep the default 0.
 */
package app.ui;

public final class CoHostFailReasonSwitchMap {

	public static final int[] $SwitchMap$X$CoHostFailReason;

	static {
		int[] ordinals = new int[CoHostFailReason.values().length];
		try {
			ordinals[CoHostFailReason.IN_QUICK_CO_HOST_PROCESS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoHostFailReason.INVITING_OTHERS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoHostFailReason.NOT_TWO_ANCHOR_CO_HOSTING.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[CoHostFailReason.CO_HOST_WITH_GUEST.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$X$CoHostFailReason = ordinals;
	}
}
