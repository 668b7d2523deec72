/*
 * Holds the resume state for DraftQueryService.queryAIGCProcessingIds. When resumed, invokeSuspend
 * stores the incoming result and sets the high bit of label. It then calls that method again with
 * this object as its continuation and returns its result, with trace markers around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.migratedraft.provider.query.DraftQueryService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tools.draft.migratedraft.provider.query.DraftQueryService",
   f = "IDraftQueryService.kt",
   l = {102},
   m = "queryAIGCProcessingIds"
)
public final class AigcProcessingIdsContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final DraftQueryService this$0;

   public AigcProcessingIdsContinuation(DraftQueryService service, Continuation<? super AigcProcessingIdsContinuation> continuation) {
      super((Continuation)continuation);
      this.this$0 = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("DraftQueryService@3808.queryAIGCProcessingIds$1");
      this.result = result;
      // Only the sign bit is set. The lower bits of label keep whatever value they already held.
      this.label |= Integer.MIN_VALUE;
      result = this.this$0.queryAIGCProcessingIds(this);
      TraceLogger.end("DraftQueryService@3808.queryAIGCProcessingIds$1");
      return result;
   }
}
