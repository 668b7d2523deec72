/*
 * Continuation object for the task's run method. It stores the resumed result and calls run again,
 * passing itself, so run receives this object and its fields.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.newload.task.EditorProContextInitTask", f = "EditorProContextInitTask.kt", l = {35, 36, 67}, m = "run")
public final class ContextInitTaskRunContinuation extends ContinuationBase {
  public EditModelPair L$0;
  public Object result;
  public int label;
  public final EditorProContextInitTask this$0;

  public ContextInitTaskRunContinuation(EditorProContextInitTask pEditorContextInitTask, SuspendContinuation<? super ContextInitTaskRunContinuation> $completion) {
    super((SuspendContinuation) $completion);
    this.this$0 = pEditorContextInitTask;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    TraceLogger.begin("EditorProContextInitTask@bd8b.run$1");
    this.result = $result;
    // Sets the sign bit and keeps the low bits; for example, label 2 becomes Integer.MIN_VALUE +
    // 2. run can read this as a flag on the same object it is handed.
    this.label |= Integer.MIN_VALUE;
    Object object = this.this$0.run(this);
    TraceLogger.end("EditorProContextInitTask@bd8b.run$1");
    return object;
  }
}
