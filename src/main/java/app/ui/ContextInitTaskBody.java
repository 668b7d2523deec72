/*
 * Two-argument suspend lambda that initialises the owning task's session. It passes the task's
 * loader editor, view and player session, together with the path and NLE model captured at
 * construction. invoke builds a fresh copy through create and runs it at once, so each call works
 * on its own instance. invokeSuspend rethrows a failed prior result before touching the session,
 * never suspends, and returns Unit.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@SuspendDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.newload.task.EditorProContextInitTask$run$2", f = "EditorProContextInitTask.kt", l = {}, m = "invokeSuspend")
// file: com.ss.android.ugc.gamora.editorpro.newload.task.EditorProContextInitTask$run$2
public final class ContextInitTaskBody extends SuspendLambdaBase implements Function2 {
  public final EditorProContextInitTask this$0;
  public final String $pPath;
  public final NLEModel $pNLEModel;

  public ContextInitTaskBody(EditorProContextInitTask pEditorContextInitTask, String pPath, NLEModel pNLEModel,
      SuspendContinuation<? super ContextInitTaskBody> $completion) {
    // Arity 2 matches the Function2 interface.
    super(2, (SuspendContinuation) $completion);
    this.this$0 = pEditorContextInitTask;
    this.$pPath = pPath;
    this.$pNLEModel = pNLEModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    TraceLogger.begin("EditorProContextInitTask@bd8b.run$2");
    // The return value is discarded because the body has no suspension point.
    CoroutineIntrinsics.getCoroutineSuspended();
    ResultUtils.throwIfFailed($result);
    // Editor, view and playerSession are read from the task's loaderParams when the body runs, not
    // when it is built, so they reflect that moment's values.
    this.this$0.session.init(this.this$0.loaderParams.editor, this.$pPath,
        this.this$0.loaderParams.view, this.this$0.loaderParams.playerSession, this.$pNLEModel);
    TraceLogger.end("EditorProContextInitTask@bd8b.run$2");
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object pObject, Object pContinuation) {
    // pObject is not used: create ignores it and the body runs with Unit as its result.
    return ((BaseContinuation) (Object) create(pObject, (SuspendContinuation) pContinuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final SuspendContinuation<Unit> create(Object pObject, SuspendContinuation<?> pContinuation) {
    return (SuspendContinuation<Unit>) (SuspendContinuation)
        new ContextInitTaskBody(this.this$0, this.$pPath, this.$pNLEModel, (SuspendContinuation)pContinuation);
  }
}
