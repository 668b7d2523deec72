/*
 * Runs as a coroutine body after a generation fails. It reports the error to an
 * AigcGenerationCallback with a Source chosen from the param's media type, then clears taskId on
 * the matching handler of the EditorProAigcComponent. The body never suspends and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.aigc.core.EPAIGCOrchestrator$generate$handleCallback$1$onFailure$1", f = "EPAIGCOrchestrator.kt", l = {}, m = "invokeSuspend")
public final class GenerateFailureContinuation extends SuspendLambda implements Function2 {
  public final AigcGenerationCallback handler;
  public final GenerateResultError error;
  public final EditorProAigcComponent component;
  public final AIGCGenerationParam param;

  public GenerateFailureContinuation(AigcGenerationCallback handler, GenerateResultError error,
      EditorProAigcComponent component, AIGCGenerationParam param,
      Continuation<? super GenerateFailureContinuation> continuation) {
    super(2, continuation);
    this.handler = handler;
    this.error = error;
    this.component = component;
    this.param = param;
  }

  // Ignores value and builds a new instance that carries the same handler, error, component and
  // param, bound to the given continuation.
  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new GenerateFailureContinuation(handler, error, component, param,
        (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Passes p1 to create, which ignores it, and runs the new instance's body at once with Unit as
    // the resume value.
    return ((GenerateFailureContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object input) {
    TraceLogger.begin(
        "EPAIGCOrchestrator@bad4.generate$handleCallback$1$onFailure$1");
    CoroutineIntrinsics.getCoroutineSuspended();
    ResultUtils.throwOnFailure(input);
    AigcGenerationCallback handler = this.handler;
    GenerateResultError resultError = error;
    AIGCGenerationParamType mediaType = param.mediaType;
    Source source;
    // T2V_TYPE gives EDITOR_PRO_AIGC_T2V, T2I_TYPE gives EDITOR_PRO_AIGC_T2I, and any other type
    // gives a null source. A null mediaType throws NullPointerException at this switch.
    switch (mediaType) {
      case T2V_TYPE:
        source =
            com.ss.android.ugc.aweme.aigc.asynctask.Source.EDITOR_PRO_AIGC_T2V;
        break;
      case T2I_TYPE:
        source =
            com.ss.android.ugc.aweme.aigc.asynctask.Source.EDITOR_PRO_AIGC_T2I;
        break;
      default:
        source = null;
        break;
    }
    handler.onFailure(resultError, source, null, "");
    EditorProAigcComponent component = this.component;
    AIGCGenerationParamType resetType = param.mediaType;
    // Clear the task id of the handler that owned the failed generation
    if (resetType == AIGCGenerationParamType.T2V_TYPE) {
      BaseAIGCHandler aigcHandler = component.getT2vComponent();
      // When getT2vComponent returns null, nothing is cleared.
      if (aigcHandler != null) {
        aigcHandler.taskId = null;
      }
    } else {
      BaseAIGCHandler aigcHandler = component.getT2iComponent();
      if (aigcHandler != null) {
        aigcHandler.taskId = null;
      }
    }
    Object result = Unit.INSTANCE;
    TraceLogger.end(
        "EPAIGCOrchestrator@bad4.generate$handleCallback$1$onFailure$1");
    return result;
  }
}
