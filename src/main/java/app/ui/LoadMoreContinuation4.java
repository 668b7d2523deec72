/*
 * Saved state for MixSearchLoader2's suspending doLoadMoreNoChunkRequest. The fields keep its
 * locals, its latest result and its resume label between suspensions, and invokeSuspend re-enters
 * that method with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.container.repo.BaseMixLoadMoreRepo",
   f = "BaseMixLoadMoreRepo.kt",
   l = {176, 229, 231},
   m = "doLoadMoreNoChunkRequest"
)
public final class LoadMoreContinuation4 extends SuspendContinuationImpl {
   public SearchTraceStats L$0;
   public MixPageViewModel L$1;
   public _02e8 L$2;
   public Object result;
   public int label;
   public final MixSearchLoader2 this$0;

   public LoadMoreContinuation4(MixSearchLoader2 loader, _03KS<? super LoadMoreContinuation4> completion) {
      super((_03KS) completion);
      this.this$0 = loader;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("BaseMixLoadMoreRepo@9cb2.doLoadMoreNoChunkRequest$1");
      this.result = value;
      // Setting the sign bit of label marks the call as a resume, so the method restores its state
      // from this continuation rather than from the null arguments passed below.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.doLoadMoreNoChunkRequest(null, null, null, null, null, this);
      TraceLogger.end("BaseMixLoadMoreRepo@9cb2.doLoadMoreNoChunkRequest$1");
      return outcome;
   }
}
