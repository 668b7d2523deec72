/*
 * Resumes DeletePinnedAwemeMutation.operate after a suspension. It keeps the mutation plus the
 * label and result state, and invokeSuspend re-enters operate with itself, traced by MethodTracer.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.api.DeletePinnedAwemeMutation", f = "DeletePinnedAwemeMutation.kt", l = {16}, m = "operate")
public final class DeletePinnedAwemeOperateContinuation extends ContinuationImpl2 {
  public int label;

  public final DeletePinnedAwemeMutation mutation;

  public Object result;

  public DeletePinnedAwemeOperateContinuation(DeletePinnedAwemeMutation mutation,
      Continuation<? super DeletePinnedAwemeOperateContinuation> continuation) {
    super(continuation);
    this.mutation = mutation;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    MethodTracer.begin("DeletePinnedAwemeMutation@e741.operate$1");
    this.result = obj;
    // The resumed value is stored first, then the sign bit of label is set before re-entry; the
    // lower bits are left unchanged.
    this.label |= Integer.MIN_VALUE;
    Object operateResult = this.mutation.operate(null, this);
    MethodTracer.end("DeletePinnedAwemeMutation@e741.operate$1");
    return operateResult;
  }
}
