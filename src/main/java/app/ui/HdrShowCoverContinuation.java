/*
 * Continuation state for the HDR component's showCover suspend function. It keeps one saved local,
 * the last resume result and the state label, and on resume it calls showCover again with itself,
 * so execution continues from the saved label.
 */
package app.ui;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.shortvideo.hdr.HDRCameraComponent",
   f = "HDRCameraComponent.kt",
   l = {268, 295},
   m = "showCover"
)
public final class HdrShowCoverContinuation extends SuspendContinuationImpl {
   public Object L$0;
   public Object result;
   public int label;
   public final HDRCameraComponent component;

   public HdrShowCoverContinuation(HDRCameraComponent component, CoroutineContinuation<? super HdrShowCoverContinuation> continuation) {
      super((CoroutineContinuation) continuation);
      this.component = component;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("HDRCameraComponent@3e9c.showCover$1");
      this.result = value;
      // the sign bit marks that the suspend function is being resumed
      this.label |= 0x80000000;
      // Passing this object as the continuation lets showCover read back its label and result; the
      // returned value goes straight to the caller.
      Object outcome = this.component.showCover(null, this);
      TraceLogger.end("HDRCameraComponent@3e9c.showCover$1");
      return outcome;
   }
}
