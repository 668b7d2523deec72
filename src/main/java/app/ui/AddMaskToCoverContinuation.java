/*
 * Holds resume state for a suspended addMaskToCover call on EditorProT2IHandler.Companion: a saved
 * state slot, the resume value and a label. On resume, invokeSuspend stores the value, sets the
 * sign bit of label and calls addMaskToCover again with two null arguments and this object. It
 * returns that call's result between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.aigc.core.handler.EditorProT2IHandler$Companion", f = "EditorProT2IHandler.kt", l = {199, 217}, m = "addMaskToCover")
public final class AddMaskToCoverContinuation extends SuspendContinuationImpl {
  public Object savedState;
  public Object result;
  public int label;
  public final EditorProT2IHandler.Companion generator;

  public AddMaskToCoverContinuation(EditorProT2IHandler.Companion generator,
      Continuation<? super AddMaskToCoverContinuation> continuation) {
    super(continuation);
    this.generator = generator;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin(
        "EditorProT2IHandler$Companion@1cf7.addMaskToCover$1");
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object coverResult = generator.addMaskToCover(null, null, this);
    TraceLogger.end(
        "EditorProT2IHandler$Companion@1cf7.addMaskToCover$1");
    return coverResult;
  }
}
