/*
 * Coroutine body run after publishing a reply fails. It reports PUBLISH_FAILED to the view model,
 * attaching a server error code when the failure carries one. It then passes the reply to
 * RepostInteractManager.updateFailedReply, keyed by the post id read from the keyboard params.
 * create copies the captured values into a fresh instance bound to a new continuation, and invoke
 * runs that copy's invokeSuspend directly. The body has no suspension points.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostSyncViewModel;

import coroutines.ContinuationBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// 发布回复失败后：以失败态及错误码通知 ViewModel，并交给 RepostInteractManager 处理该回复
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostSyncViewModel$publishReplyServer$2$3$1", f = "RepostSyncViewModel.kt", l = {}, m = "invokeSuspend")
public final class PublishReplyFailureAction extends SuspendLambdaBase implements Function2 {
    public final String aid;
    public final String replyId;
    public final RepostReplyKeyboardParams params;
    public final RepostReplyStruct reply;
    public final RepostSyncViewModel viewModel;
    public final Throwable throwable;

    public PublishReplyFailureAction(RepostSyncViewModel repostSyncViewModel, String aid, RepostReplyKeyboardParams repostReplyKeyboardParams, Throwable throwable, String replyId, RepostReplyStruct repostReplyStruct, CoroutineContinuation<? super PublishReplyFailureAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = repostSyncViewModel;
        this.aid = aid;
        this.params = repostReplyKeyboardParams;
        this.throwable = throwable;
        this.replyId = replyId;
        this.reply = repostReplyStruct;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PublishReplyFailureAction(this.viewModel, this.aid, this.params, this.throwable, this.replyId, this.reply, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RepostSyncViewModel@ea3b.publishReplyServer$2$3$1");
        CoroutineIntrinsicsHelper.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        RepostSyncViewModel repostSyncViewModel = this.viewModel;
        String awemeId = this.aid;
        // The notification describes params.replyToReplyStruct, while the manager below receives
        // the separately captured reply field. These two structs are not interchangeable here.
        RepostReplyStruct replyToReplyStruct = this.params.replyToReplyStruct;
        UpvoteCacheState upvoteCacheState = UpvoteCacheState.PUBLISH_FAILED;
        Throwable error = this.throwable;
        // Only ApiServerException2 failures yield a code, read through the ErrorCodeProvider cast.
        // Any other throwable, such as an IOException, leaves errorCode null.
        Integer errorCode = error instanceof ApiServerException2 ? BoxingUtils.boxInt(((ErrorCodeProvider)error).getErrorCode()) : null;
        // The view model is notified before the manager update, using the captured aid together
        // with replyId.
        repostSyncViewModel.notifyReplyChanged(awemeId, replyToReplyStruct, upvoteCacheState, errorCode, this.replyId);
        RepostReplyKeyboardParams repostReplyKeyboardParams = this.params;
        Aweme aweme = repostReplyKeyboardParams.aweme;

        // The manager gets the aid of the Aweme in the params, not the captured aid field. It is
        // null when the params carry no Aweme.
        String aid = aweme != null ? aweme.getAid() : null;
        RepostReplyStruct repostReplyStruct = this.reply;
        RepostInteractManager.updateFailedReply(aid, repostReplyStruct);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RepostSyncViewModel@ea3b.publishReplyServer$2$3$1");
        return unit;
    }
}
