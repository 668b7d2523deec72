/*
 * Finishes a host activity from inside a coroutine body. The activity is captured when the lambda
 * is built. invoke copies it into a fresh instance via create and calls invokeSuspend directly
 * with Unit. So the finish call happens on whichever thread invokes the lambda, between two trace
 * markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment$tryShowAISelfCompatibleDialog$1$1$1", f = "SocialAvatarReviewFragment.kt", l = {}, m = "invokeSuspend")
public final class SocialAvatarFinishCoroutine extends SuspendLambda implements Function2 {
    public final FragmentActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SocialAvatarReviewFragment@1d80.tryShowAISelfCompatibleDialog$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // finish only asks the activity to close, and the body returns Unit right after it.
        activity.finish();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialAvatarReviewFragment@1d80.tryShowAISelfCompatibleDialog$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SocialAvatarFinishCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 is passed to the superclass to match the two arguments invoke receives.
    public SocialAvatarFinishCoroutine(FragmentActivity hostActivity, Continuation<? super SocialAvatarFinishCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = hostActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SocialAvatarFinishCoroutine(activity, (Continuation) continuation);
    }
}
