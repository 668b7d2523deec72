/*
 * Loads the otisopt native library at most once and records success or any load Throwable in
 * loadState, so later calls return that outcome without retrying.
 */
package app.ui;

public final class NativeLibLoader {
	// 0 = not tried yet, 1 = loaded, -1 = loading failed
	public static volatile int loadState;

	public static synchronized boolean loadOtisLibrary() {
		if (loadState != 0) {
			return loadState > 0;
		}
		try {
			System.loadLibrary("otisopt");
			loadState = 1;
		} catch (Throwable throwable) {
			loadState = -1;
		}
		return loadState > 0;
	}
}
