/*
 * Holds the resume state for DraftQueryService.doQueryDraftCountAndSize. On resume it keeps the
 * incoming result in savedArgD and sets the high bit of label. It then calls that method again
 * with null for its three leading arguments and this object as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.migratedraft.provider.query.DraftQueryService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tools.draft.migratedraft.provider.query.DraftQueryService",
   f = "IDraftQueryService.kt",
   l = {75},
   m = "doQueryDraftCountAndSize"
)
public final class DraftCountSizeContinuation extends ContinuationImpl {
   public int label;
   // This class does not write savedArgA through savedArgC. savedArgD receives each resume result.
   public Object savedArgA;
   public Object savedArgB;
   public Object savedArgC;
   public Object savedArgD;
   public final DraftQueryService this$0;

   public DraftCountSizeContinuation(DraftQueryService service, Continuation<? super DraftCountSizeContinuation> continuation) {
      super((Continuation)continuation);
      this.this$0 = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("DraftQueryService@3808.doQueryDraftCountAndSize$1");
      this.savedArgD = result;
      this.label |= Integer.MIN_VALUE;
      result = this.this$0.doQueryDraftCountAndSize(null, null, null, this);
      TraceLogger.end("DraftQueryService@3808.doQueryDraftCountAndSize$1");
      return result;
   }
}
