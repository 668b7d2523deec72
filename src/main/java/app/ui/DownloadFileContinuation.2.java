/*
 * Holds the suspended state of downloadFile on EPAICreateResourceUtils and calls that method again
 * when resumed. Each resume is traced between TraceLogger.begin and end.
 */
package app.ui;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.gamora.editorpro.aigc.panel.newaicreate.EPAICreateResourceUtils",
   f = "EPAICreateResourceUtils.kt",
   l = 256,
   m = "downloadFile-yxL6bBk"
)
public final class DownloadFileContinuation extends SuspendContinuationImpl {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object result;
   public int label;
   public final EPAICreateResourceUtils this$0;

   public DownloadFileContinuation(EPAICreateResourceUtils owner, CoroutineContinuation<? super DownloadFileContinuation> completion) {
      super((CoroutineContinuation) completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("EPAICreateResourceUtils@e385.downloadFile$1");
      this.result = value;
      // Sets the sign bit of label before the call again; the low bits are left unchanged.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.downloadFile(null, null, null, null, this);
      // The suspension marker is returned as is, and any other outcome is boxed by
      // ResultWrapper.box_impl. Each path ends the trace before returning.
      if (outcome == SuspendMarkers.getCoroutineSuspended()) {
         TraceLogger.end("EPAICreateResourceUtils@e385.downloadFile$1");
         return outcome;
      } else {
         ResultWrapper boxed = ResultWrapper.box_impl(outcome);
         TraceLogger.end("EPAICreateResourceUtils@e385.downloadFile$1");
         return boxed;
      }
   }
}
