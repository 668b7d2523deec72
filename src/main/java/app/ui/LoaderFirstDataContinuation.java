/*
 * Continuation for the view model's loadEditState. On resume it stores the result, flags label and
 * calls loadEditState again with itself as the continuation.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.newload.EditorProLoaderComponent", f = "EditorProLoaderComponent.kt", l = 360, m = "loaderFirstDataImpl")
public final class LoaderFirstDataContinuation extends ContinuationBase {
  public EditorLoadParams L$0;

  public EditorEnterParams L$1;

  public Object L$2;

  public DiContainer L$3;

  public long J$0;

  public Object result;

  public int label;

  public final EditPreviewViewModel this$0;

  public LoaderFirstDataContinuation(EditPreviewViewModel pViewModel, SuspendContinuation<? super LoaderFirstDataContinuation> $completion) {
    super((SuspendContinuation) $completion);
    this.this$0 = pViewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    TraceLogger.begin("EditorProLoaderComponent@feb0.loaderFirstDataImpl$1");
    this.result = $result;
    // Sets the sign bit while keeping the state bits; for example, label 1 becomes
    // Integer.MIN_VALUE + 1.
    this.label |= Integer.MIN_VALUE;
    // Both leading arguments are null, so this object is the only state carried into the call.
    Object object = this.this$0.loadEditState(null, null,
        this);
    TraceLogger.end("EditorProLoaderComponent@feb0.loaderFirstDataImpl$1");
    return object;
  }
}
