/*
 * Starts anchor card preloading: launchAnchor creates a PackageUpdateListener and launches
 * LemonCardPreloadContinuation on a new default-dispatcher scope.
 */
package app.ui;

public final class Lemon8AnchorLoader
{
	public static final Lemon8AnchorLoader INSTANCE = new Lemon8AnchorLoader();
	public static boolean anchorEnabled = true;
	/**
	 * Wraps NotInterestedIntervalFetcher so it is built only on first access.
	 */
	public static final DeferredValue2 notInterestedFetcher = LazyFactory2.lazy(new NotInterestedIntervalFetcher());

	public static void launchAnchor(Lemon8AnchorLoader loader) {
		PackageUpdateListener listener = new PackageUpdateListener();
		CoroutineScopeFactory6.launch$default(CoroutineScopeFactory2.createScope(Dispatchers2.defaultDispatcher), null, null, new LemonCardPreloadContinuation("tiktok_lemon8_anchor2", listener, null), 3);
	}
}
