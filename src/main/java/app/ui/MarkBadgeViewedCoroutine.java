/*
 * Coroutine body that marks one badge as viewed. It takes the repository from the view model's
 * banner flow, runs the request and logs the HTTP code. Any throwable from building or executing
 * the request is caught and logged, with the status code added for a NetworkException, so a failed
 * request is not rethrown to the caller.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel;
import com.ss.android.ugc.profile.business.effect.userlevel.TTAppMarkBadgeViewedReq;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel$markBadgeViewed$1", f = "EffectProfileListViewModel.kt", l = {}, m = "invokeSuspend")
public final class MarkBadgeViewedCoroutine extends SuspendLambda implements Function2 {
    public final EffectProfileListViewModel this$0;
    public final int $badgeId;

    public MarkBadgeViewedCoroutine(EffectProfileListViewModel this$0, int i, Continuation<? super MarkBadgeViewedCoroutine> continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$badgeId = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarkBadgeViewedCoroutine(this.this$0, this.$badgeId, (Continuation<? super MarkBadgeViewedCoroutine>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkBadgeViewedCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectProfileListViewModel@8e3d.markBadgeViewed$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The flow reads happen outside the try, so an exception from them is not caught by this
        // body.
        BaseBannerRequestFlow bannerFlow = (BaseBannerRequestFlow) this.this$0.bannerFlowState.getValue();
        int badgeId = this.$badgeId;
        EffectUserBadgeRepo repo = (EffectUserBadgeRepo) bannerFlow.repoFlow.getValue();
        // Holds either Unit or a failure wrapper, like runCatching.
        Object result;
        try {
            TTAppMarkBadgeViewedReq req = new TTAppMarkBadgeViewedReq(badgeId);
            // A successful call logs text such as markBadgeViewed, httpCode 200.
            ApiResult response = repo.api.markBadgeViewed(req).execute();
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI("EffectUserBadgeRepo",
                    StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("markBadgeViewed, httpCode ").append(response.rawResponse.code)));
            result = Unit.INSTANCE;
            Result.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result.constructor_impl(result);
        }
        Throwable failure = Result.exceptionOrNull_impl(result);
        // Only a non-null failure triggers logging, because the success path already logged its
        // code above.
        if (failure != null) {
            ALog.e("EffectUserBadgeRepo", "markBadgeViewed failed ", failure);
            // A NetworkException with status 500, for example, adds the line markBadgeViewed
            // statusCode 500.
            if (failure instanceof NetworkException) {
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("EffectUserBadgeRepo",
                        StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("markBadgeViewed statusCode ")
                        .append(((NetworkException) failure).getStatusCode())));
            }
        }
        // Unit is returned whether the request succeeded or failed.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectProfileListViewModel@8e3d.markBadgeViewed$1");
        return unit;
    }
}
