/*
 * Runs as a coroutine body that asks the cached Gecko client for a lazy update of the music
 * certification preload channels. invokeSuspend gets the access key from IMainService, looks up
 * the client cached for that key, turns each configured channel name into a TargetChannel and
 * sends one checkUpdate keyed by the access key. create and invoke follow the suspend-lambda
 * pattern: each call builds a fresh instance and runs its body at once. Errors inside the update
 * step are swallowed, and the method returns Unit after closing its trace span.
 */
package app.ui;

import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IMainService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.assem.list.compose.ArtistCertificationSoundOnBannerKt$ArtistCertificationSoundOnBanner$1$1", f = "ArtistCertificationSoundOnBanner.kt", l = {}, m = "invokeSuspend")
public final class ArtistBannerPreloadTask extends SuspendLambda implements Function2 {
	public ArtistBannerPreloadTask(Continuation<? super ArtistBannerPreloadTask> continuation) {
		super(2, continuation);
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return new ArtistBannerPreloadTask(continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((ArtistBannerPreloadTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.begin("ArtistCertificationSoundOnBannerKt@a75.ArtistCertificationSoundOnBanner$1$1");
		CoroutineIntrinsics.getCoroutineSuspended();
		ResultUtils.throwOnFailure(obj);
		// The whole update is best effort: a failed service lookup, settings read or update call
		// is caught and ignored, so the method still reaches the trace end and returns Unit.
		try {
			OptionCheckUpdateParams optionCheckUpdateParams = new OptionCheckUpdateParams();
			optionCheckUpdateParams.setLazyUpdate(true);
			String accessKey = ServiceManager.get().getService(IMainService.class).getAccessKey();
			GeckoClientCache.INSTANCE.getClass();
			GeckoClient geckoClient = GeckoClientCache.getGeckoClient(accessKey);
			// When no client is cached for this key, no request is sent.
			if (geckoClient != null) {
				List<String> preloadChannels = MusicCertificationSettings.getSettings().getPreloadChannels();
				ArrayList arrayList = new ArrayList(CollectionUtils2.listCapacity(preloadChannels, 10));
				Iterator it2 = preloadChannels.iterator();
				while (it2.hasNext()) {
					arrayList.add(new CheckRequestBodyModel.TargetChannel((String) it2.next()));
				}
				// One request covers all channels. The map has a single entry from the access key
				// to the channel list, and the first argument is passed as null.
				geckoClient.checkUpdate(null, MapsKt.mapOf(new Pair(accessKey, arrayList)), optionCheckUpdateParams);
			}
		} catch (Throwable unused) {
		}
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("ArtistCertificationSoundOnBannerKt@a75.ArtistCertificationSoundOnBanner$1$1");
		return unit;
	}
}
