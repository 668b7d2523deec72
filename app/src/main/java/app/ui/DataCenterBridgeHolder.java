/*
 * Static slots guarded by locking on this class, recording whether bridge loading has run and what
 * it produced.
 */
package app.ui;

public final class DataCenterBridgeHolder {
	public static boolean bridgeInitialized;
	public static DataCenterBridge bridge;
}
