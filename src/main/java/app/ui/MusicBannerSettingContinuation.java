/*
 * Coroutine body that switches a MusicCollectionPublicBanner between its public and private states
 * from privacy settings. create copies the settings and banner into a new instance for the given
 * continuation. invoke runs it immediately, so the banner update completes within one call between
 * the trace markers.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

import coroutines.SuspendStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.favorites.business.music.MusicCollectionPublicBanner$changeListener$1$onChange$1", f = "MusicCollectionPublicBanner.kt", l = {}, m = "invokeSuspend")
public final class MusicBannerSettingContinuation extends CoroutineLambda implements Function2 {
    public final PrivacyUserSettingsV2 settings;
    public final MusicCollectionPublicBanner banner;

    public MusicBannerSettingContinuation(PrivacyUserSettingsV2 settings, MusicCollectionPublicBanner banner, CoroutineContinuation<? super MusicBannerSettingContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.settings = settings;
        this.banner = banner;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new MusicBannerSettingContinuation(settings, banner, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object cs, Object continuation) {
        return ((SuspendStep) (Object) create(cs, (CoroutineContinuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MusicCollectionPublicBanner@b8e4.changeListener$1$onChange$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The favorite_music setting decides the state: value 2 shows the public banner, while
        // null settings, a missing value or any other number shows the private one. For example, a
        // null settings object gives status null and ends in showPrivate.
        Integer status = settings != null ? settings.getSettingByKey("favorite_music") : null;
        if (status != null && status == 2) { banner.showPublic(); } else { banner.showPrivate(); }
        TraceLogger.end("MusicCollectionPublicBanner@b8e4.changeListener$1$onChange$1");
        return Unit.INSTANCE;
    }
}
