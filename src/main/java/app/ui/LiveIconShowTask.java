/*
 * Shared stateless Runnable that asks the live feed manager for a PULLING fetch, passing true,
 * between begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

/**
 * Singleton Runnable that asks the live feed manager for a pull refresh.
 */
public final class LiveIconShowTask implements Runnable {

	public static final LiveIconShowTask INSTANCE = new LiveIconShowTask();

	@Override
	public final void run() {
		TraceLogger.begin("LiveIconGenerator@b777.show$3");

		try {
			ServiceManager
				.get()
				.getService(ILiveOuterService.class)
				.getFeedManager()
				.requestFetch(FetchScene.PULLING, true);
		} catch (final Throwable th) {
			// A missing service or a failing call lands here; only errors accepted by
			// ExceptionFilter.shouldSwallow are ignored, and all others propagate.
			if (!ExceptionFilter.shouldSwallow(th)) throw th;
		}

		TraceLogger.end("LiveIconGenerator@b777.show$3");
	}
}
