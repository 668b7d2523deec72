/*
 * Builds, once at class load, an array mapping each FetchScene ordinal to a case number from 1
 * (PULLING) to 8 (DEFAULT), for use by switches over that enum.
 */
package app.ui;

// Ordinal lookup table for switches over FetchScene.
public final class PullReasonSwitchMap {

	public static final int[] $SwitchMap$app$ui$FetchScene;

	static {
		// Slots not assigned below stay 0. Each assignment has its own try, so a constant absent
		// at run time, raising NoSuchFieldError, leaves only its own slot at 0.
		int[] map = new int[FetchScene.values().length];
		try {
			map[FetchScene.PULLING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[FetchScene.TOUCH_PRELOAD.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[FetchScene.CLICK_PRELOAD.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			map[FetchScene.INIT.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			map[FetchScene.USER_REFRESH.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			map[FetchScene.ERROR_RETRY.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			map[FetchScene.AUTO_REFRESH.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			map[FetchScene.DEFAULT.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$ui$FetchScene = map;
	}
}
