/*
 * A coroutine body that, once resumed, removes the upvote entry for a deleted reply from the
 * repost view model. create copies the captured view model and reply into a new instance bound to
 * a fresh completion. invoke builds that instance and runs it at once with Unit. invokeSuspend
 * does the work without suspending, between begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel$deleteReply$1$2$1",
   f = "RepostInteractListViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DeleteReplyContinuation extends SuspendLambda implements Function2 {
   public final RepostReplyStruct reply;
   public final RepostInteractListViewModel viewModel;

   public DeleteReplyContinuation(RepostInteractListViewModel viewModel, RepostReplyStruct reply, Continuation<? super DeleteReplyContinuation> completion) {
      super(2, (Continuation)completion);
      this.viewModel = viewModel;
      this.reply = reply;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new DeleteReplyContinuation(this.viewModel, this.reply, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invoke goes through create, so every run gets its own instance rather than sharing
      // this one.
      return ((DeleteReplyContinuation)(Object)create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("RepostInteractListViewModel@3304.deleteReply$1$2$1");
      CoroutineSingletons.getCOROUTINE_SUSPENDED();
      // A failed prior result is rethrown here, before removeUpvote, so the upvote is removed only
      // on a successful resume.
      ResultUtils.throwOnFailure(result);
      this.viewModel.removeUpvote(this.reply.getReplyId(), false);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("RepostInteractListViewModel@3304.deleteReply$1$2$1");
      return unit;
   }
}
