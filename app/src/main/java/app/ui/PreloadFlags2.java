/*
 * Reads bits of a nullable Integer: 1 is pre-create, 2 is pre-load and 4 is reuse; null counts as
 * no bits set.
 */
package app.ui;

public final class PreloadFlags2 {
	public static final int DEFAULT_FLAGS = 0;

	public static boolean isPreLoad(Integer flags) {
		return flags != null && (flags & 2) == 2;
	}

	public static boolean isReuse(Integer flags) {
		return flags != null && (flags & 4) == 4;
	}

	/**
	 * The lowest of the three bits wins: 6 gives pre_load, 5 gives pre_create, and 8 gives none.
	 */
	public static String flagName(Integer flags) {
		if (flags != null && (flags & 1) == 1) {
			return "pre_create";
		}
		if (isPreLoad(flags)) {
			return "pre_load";
		}
		if (isReuse(flags)) {
			return "reuse";
		}
		return "none";
	}
}
