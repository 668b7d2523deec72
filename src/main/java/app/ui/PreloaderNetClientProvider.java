/*
 * Net client provider that asks the preloader's LJJIII for the client on every call instead of
 * caching it.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;

public final class PreloaderNetClientProvider implements NetClientProvider {
	public final EnginePreloader preloader;

	public PreloaderNetClientProvider(EnginePreloader enginePreloader) {
		this.preloader = enginePreloader;
	}

	@Override
	public final NetClient getNetClient() {
		return preloader.LJJIII.getNetClient();
	}
}
