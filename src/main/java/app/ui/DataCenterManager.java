/*
 * Process-wide manager that queues listener notifications and events onto a cached executor of
 * TTDataCenter threads. getInstance returns the holder's instance and, on its first call, loads
 * the bridge by reflection and passes it the DataCenterFlags value. initBridge only acts once that
 * load has stored a bridge, so it has to run after getInstance. Both methods lock
 * DataCenterBridgeHolder.class, which keeps loading and initialization from overlapping.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class DataCenterManager {
	public final Map<String, List<WeakReference<EventListener13>>> listeners;
	public final ExecutorService executor;

	// Loads and configures the data center bridge once, on first access
	public static DataCenterManager getInstance() {
		DataCenterManager instance = DataCenterHolder.INSTANCE;
		// The flag is read before the lock is taken, so the value sent to setEnabled is whatever
		// it held at that moment.
		boolean enabled = DataCenterFlags.enabled;
		synchronized (DataCenterBridgeHolder.class) {
			if (!DataCenterBridgeHolder.bridgeInitialized) {
				// The flag is set before the load is attempted, so a failed load is never retried
				// and bridge stays null.
				DataCenterBridgeHolder.bridgeInitialized = true;
				try {
					DataCenterBridge bridge = (DataCenterBridge) Class.forName("com.ttkmedia.amjet.ttdatacenter.TTDataCenterBridge").newInstance();
					DataCenterBridgeHolder.bridge = bridge;
					bridge.setEnabled(enabled);
				} catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
					ViewUtils5.logError(e);
				}
			}
		}
		return instance;
	}

	public DataCenterManager() {
		this.listeners = new HashMap<>();
		this.executor = ExecutorsHook.newCachedExecutorWithFactory(new DataCenterThreadFactory());
	}

	/**
	 * A no-op until getInstance has loaded a bridge; calling it again calls init again.
	 */
	public static void initBridge() {
		Class cls = DataCenterBridgeHolder.class;
		synchronized (cls) {
			DataCenterBridge bridge = DataCenterBridgeHolder.bridge;
			if (bridge != null) {
				bridge.init();
			}
		}
	}

	public final void notifyListener(EventListener13 listener) {
		// A null listener is ignored; otherwise notification happens asynchronously on the
		// executor, never on the caller's thread.
		if (listener == null) {
			return;
		}
		executor.execute(new DataCenterTask(this, listener));
	}

	public final void dispatchEvent(Object obj, String str) {
		// Events are queued in call order, but the cached executor may run them on different
		// threads, so they can finish out of order.
		executor.execute(new DataCenterEvent(this, str, obj));
	}
}
