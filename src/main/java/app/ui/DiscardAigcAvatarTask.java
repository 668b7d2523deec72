/*
 * Runs the view model's discard step as a coroutine body. It resolves the avatar service from the
 * view model's lazy holder and asks whether an avatar is available for the SOCIAL source, passing
 * null as the second argument, then returns Unit. Any Exception from that call is logged and not
 * rethrown, so the trace markers stay paired. create binds a fresh copy to the given continuation,
 * and invoke runs that copy at once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.IAIGCAvatarService;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcAvatarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcAvatarViewModel$handleDiscard$1", f = "ProfileAigcAvatarViewModel.kt", l = {}, m = "invokeSuspend")
public final class DiscardAigcAvatarTask extends SuspendLambda implements Function2 {
    public final ProfileAigcAvatarViewModel this$0;

    public DiscardAigcAvatarTask(ProfileAigcAvatarViewModel model, Continuation<? super DiscardAigcAvatarTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DiscardAigcAvatarTask(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileAigcAvatarViewModel@7228.handleDiscard$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, before the service is called.
        ResultUtils.throwOnFailure(obj);
        // The value returned by isAvatarAvailable is discarded.
        try {
            ((IAIGCAvatarService) this.this$0.avatarService.getValue()).isAvatarAvailable(AigcSource.SOCIAL, null);
        } catch (Exception e) {
            int blackDenseRegionValue = OptimizerHelper.blackDenseRegionValue;
            ExceptionLogger.logException(e);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileAigcAvatarViewModel@7228.handleDiscard$1");
        return unit;
    }
}
