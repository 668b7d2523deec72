/*
 * Coroutine body that shows the social avatar floating notice on a profile screen and then clears
 * the fragment's showSocialAvatarNotice flag. create copies the captured activity and fragment
 * into a new instance for each launch, and invoke builds one and runs invokeSuspend with Unit. The
 * body has no suspension points, so it finishes in one step between trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.ui.v2.I18nUserProfileFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: I18nUserProfileFragment.kt */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.profile.ui.v2.I18nUserProfileFragment$showSocialAvatarFloatingNotice$1$1", f = "I18nUserProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileFloatingNoticeAction extends SuspendLambda implements Function2 {
    public final HostActivity hostActivity;
    public final I18nUserProfileFragment profileFragment;

    public ProfileFloatingNoticeAction(HostActivity hostActivity, I18nUserProfileFragment i18nUserProfileFragment, Continuation<? super ProfileFloatingNoticeAction> continuation) {
        super(2, (Continuation) continuation);
        this.hostActivity = hostActivity;
        this.profileFragment = i18nUserProfileFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance carrying the same activity and fragment and the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new ProfileFloatingNoticeAction(this.hostActivity, this.profileFragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileFloatingNoticeAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I18nUserProfileFragment@1bc5.showSocialAvatarFloatingNotice$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure in the resume value is rethrown here, before any UI work runs.
        ResultKt.throwOnFailure(obj);
        // The scene holder is looked up from the host activity each time the body runs.
        SocialAvatarNoticeUtil.showFloatingNotice(SocialAvatarNoticeUtil.INSTANCE, ProfileBottomPartSceneHolder.getInstance(this.hostActivity), this.hostActivity, null, new FloatingNoticeConfig(true, 6), 4);
        // The flag is cleared only after showFloatingNotice returns; if that call throws, the flag
        // stays set and the trace end call is skipped.
        this.profileFragment.showSocialAvatarNotice = false;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("I18nUserProfileFragment@1bc5.showSocialAvatarFloatingNotice$1$1");
        return unit;
    }
}
