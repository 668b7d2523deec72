/*
 * Coroutine body that reports one analytics event, built from a music argument and a user. invoke
 * makes a fresh copy through create, bound to the given completion, and runs its invokeSuspend
 * with Unit. The body never suspends and returns Unit. The event carries three parameters, and
 * each of the last two falls back to a fixed value when its input, or the value read from it, is
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.OriginMusicArg;
import com.ss.android.ugc.aweme.profile.model.User;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "ArtistCertificationSoundOnBanner.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.music.assem.list.compose.ArtistCertificationSoundOnBannerKt$ArtistCertificationSoundOnBanner$2$1")
public final class ArtistCertificationBannerCoroutine extends SuspendLambda implements Function2 {
    public final OriginMusicArg arg;
    public final User user;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((BaseContinuation) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ArtistCertificationSoundOnBannerKt@a75.ArtistCertificationSoundOnBanner$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows the failure carried in result, if any, before any event work is done.
        ResultUtils.throwOnFailure(result);
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", "others_homepage");
        OriginMusicArg originMusicArg = this.arg;
        String userId;
        // A null arg and a null user id both give the empty string, so to_user_id is always put.
        if (originMusicArg == null || (userId = originMusicArg.getUserId()) == null) {
            userId = "";
        }
        builder.putSanitized("to_user_id", userId);
        User currentUser = this.user;
        String status;
        // With no user, or no certification status for it, the status is sent as "0".
        if (currentUser == null || (status = UserCertificationUtils.getCertificationStatus(currentUser)) == null) {
            status = "0";
        }
        builder.putSanitized("status", status);
        EventTracker.trackEventAll("apply_music_tab_show", builder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ArtistCertificationSoundOnBannerKt@a75.ArtistCertificationSoundOnBanner$2$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies both captured fields into a new instance, so each invoke runs on its own
        // continuation.
        return (Continuation) new ArtistCertificationBannerCoroutine(this.arg, this.user, (Continuation) continuation);
    }

    public ArtistCertificationBannerCoroutine(OriginMusicArg originMusicArg, User user, Continuation<? super ArtistCertificationBannerCoroutine> continuation) {
        // The 2 is the arity, matching the two-argument invoke.
        super(2, continuation);
        this.arg = originMusicArg;
        this.user = user;
    }
}
