/*
 * Holds the suspended state of the component's static resetSurfaceSize implementation: one saved
 * local, the resume result and a label. On resume it calls that implementation again with this
 * object, which lets it continue from the stored label.
 */
package app.ui;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.shortvideo.cameraspec.ChangeCameraSpecComponent",
   f = "ChangeCameraSpecComponent.kt",
   l = {442},
   m = "resetSurfaceSize$suspendImpl"
)
public final class ResetSurfaceSizeContinuation extends SuspendContinuationImpl {
   public Object L$0;
   public Object result;
   public int label;
   public final ChangeCameraSpecComponent component;

   public ResetSurfaceSizeContinuation(ChangeCameraSpecComponent component, CoroutineContinuation<? super ResetSurfaceSizeContinuation> continuation) {
      super((CoroutineContinuation) continuation);
      this.component = component;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      // The trace markers wrap the whole resumed call, so the traced span covers the resumed body.
      TraceLogger.begin("ChangeCameraSpecComponent@58a7.resetSurfaceSize$1");
      this.result = value;
      // the sign bit marks that the suspend function is being resumed
      this.label |= 0x80000000;
      // The static form takes the component as an explicit first argument instead of being called
      // on it.
      Object outcome = ChangeCameraSpecComponent.resetSurfaceSize$suspendImpl(this.component, null, null, false, this);
      TraceLogger.end("ChangeCameraSpecComponent@58a7.resetSurfaceSize$1");
      return outcome;
   }
}
