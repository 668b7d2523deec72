/*
 * Coroutine body run after a reply is published. It reports PUBLISH_SUCCESS for the returned reply
 * to the view model. It then upserts that reply into RepostInteractManager under the post id taken
 * from the keyboard params. create builds a fresh copy with the same captured values and a new
 * continuation, and invoke runs that copy's invokeSuspend immediately. The body has no suspension
 * points.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostSyncViewModel;

import coroutines.ContinuationBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// 发布回复成功后：以成功态通知 ViewModel，并交给 RepostInteractManager 处理该回复
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostSyncViewModel$publishReplyServer$2$2$1", f = "RepostSyncViewModel.kt", l = {}, m = "invokeSuspend")
public final class PublishReplySuccessAction extends SuspendLambdaBase implements Function2 {
    public final String aid;
    public final String replyId;
    public final RepostReplyKeyboardParams params;
    public final RepostReplyStruct text;
    public final RepostSyncViewModel viewModel;

    public PublishReplySuccessAction(RepostSyncViewModel repostSyncViewModel, String aid, RepostReplyStruct repostReplyStruct, String replyId, RepostReplyKeyboardParams repostReplyKeyboardParams, CoroutineContinuation<? super PublishReplySuccessAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = repostSyncViewModel;
        this.aid = aid;
        this.text = repostReplyStruct;
        this.replyId = replyId;
        this.params = repostReplyKeyboardParams;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PublishReplySuccessAction(this.viewModel, this.aid, this.text, this.replyId, this.params, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RepostSyncViewModel@ea3b.publishReplyServer$2$2$1");
        CoroutineIntrinsicsHelper.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A null reply aborts with IllegalArgumentException before any notification or cache
        // write, so neither the view model nor the manager sees a partial update.
        if (this.text == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The error code is always null on this path. The captured aid and replyId identify the
        // reply for the view model.
        this.viewModel.notifyReplyChanged(this.aid, this.text, UpvoteCacheState.PUBLISH_SUCCESS, null, this.replyId);
        RepostReplyKeyboardParams repostReplyKeyboardParams = this.params;
        Aweme aweme = repostReplyKeyboardParams.aweme;
        // Falls back to null when the params hold no Aweme. The view model, in contrast, was keyed
        // by the captured aid.
        String aid = aweme != null ? aweme.getAid() : null;
        RepostReplyStruct repostReplyStruct = this.text;
        // Argument order here is (reply, aid), the reverse of updateFailedReply's (aid, reply) on
        // the failure path.
        RepostInteractManager.upsertReply(repostReplyStruct, aid);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RepostSyncViewModel@ea3b.publishReplyServer$2$2$1");
        return unit;
    }
}
