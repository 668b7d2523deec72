/*
 * Coroutine body that applies a privacy settings object to the music collection banner, choosing
 * the banner's visibility from the favorite_music setting and then refreshing it. It captures the
 * settings, which may be null, and the banner assembly; create copies both for a new continuation
 * and invoke runs the copy with Unit. PrivacySettingsConsumer launches it when settings arrive.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.music.raven.MusicCollectionBannerInfo;
import com.ss.android.ugc.aweme.favorites.business.music.raven.banner.MusicCollectionBannerAssem;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.favorites.business.music.raven.banner.MusicCollectionBannerAssem$changeListener$1$onChange$1", f = "MusicCollectionBannerAssem.kt", l = {}, m = "invokeSuspend")
public final class MusicBannerChangeContinuation extends SuspendLambda implements Function2 {

    public final PrivacyUserSettingsV2 $settings;

    public final MusicCollectionBannerAssem this$0;

    public MusicBannerChangeContinuation(PrivacyUserSettingsV2 settings, MusicCollectionBannerAssem musicCollectionBannerAssem, Continuation<? super MusicBannerChangeContinuation> continuation) {
        this.$settings = settings;
        this.this$0 = musicCollectionBannerAssem;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MusicBannerChangeContinuation(this.$settings, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.traceBegin("MusicCollectionBannerAssem@a184.changeListener$1$onChange$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // num stays null when the settings are null, which sends control to the default-visibility
        // branch.
        Integer num = null;
        PrivacyUserSettingsV2 privacyUserSettingsV2 = this.$settings;
        if (privacyUserSettingsV2 != null) {
            num = privacyUserSettingsV2.getSettingValue("favorite_music");
        }
        // Only the value 2 hides the banner: 2 gives setVisible(false), while 1, any other value
        // or a missing value gives setVisible(defaultVisible).
        if (num != null && num.intValue() == 2) {
            MusicCollectionBannerInfo musicCollectionBannerInfo = this.this$0.bannerInfo;
            if (musicCollectionBannerInfo != null) {
                musicCollectionBannerInfo.setVisible(false);
            }
        } else {
            MusicCollectionBannerInfo musicCollectionBannerInfo2 = this.this$0.bannerInfo;
            if (musicCollectionBannerInfo2 != null) {
                musicCollectionBannerInfo2.setVisible(this.this$0.defaultVisible);
            }
        }
        // bannerInfo is read again from the assembly and refreshed only when present, so a missing
        // banner skips both the visibility change and the refresh.
        MusicCollectionBannerAssem musicCollectionBannerAssem = this.this$0;
        MusicCollectionBannerInfo musicCollectionBannerInfo3 = musicCollectionBannerAssem.bannerInfo;
        if (musicCollectionBannerInfo3 != null) {
            musicCollectionBannerAssem.refreshBanner(musicCollectionBannerInfo3);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.traceEnd("MusicCollectionBannerAssem@a184.changeListener$1$onChange$1");
        return unit;
    }
}
