/*
 * Keeps the state of a suspended HighlightDeleteMutation.operate call: the value it resumes with,
 * a step label and the owning mutation. On resume it stores the value and re-enters operate with
 * null and itself, inside trace markers.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.music.api.highlight.HighlightDeleteMutation", f = "HighlightDeleteMutation.kt", l = 15, m = "operate")
public final class HighlightDeleteMutationOperateContinuation
    extends _03Yr {
  public Object result;

  public int label;

  public final HighlightDeleteMutation mutation;

  public HighlightDeleteMutationOperateContinuation(
      HighlightDeleteMutation highlightDeleteMutation,
      _03KS<? super HighlightDeleteMutationOperateContinuation> continuation) {
    super(continuation);
    mutation = highlightDeleteMutation;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("HighlightDeleteMutation@185e.operate$1");
    result = obj;
    // Only the sign bit is set; the lower bits of label keep the current step.
    label |= Integer.MIN_VALUE;
    Object operate = mutation.operate(null, this);
    TraceLogger.end("HighlightDeleteMutation@185e.operate$1");
    return operate;
  }
}
