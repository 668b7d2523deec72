/*
 * Keeps the state of a suspended PinMusicMutation.operate call: the resumed value, a step label
 * and the mutation. On resume it stores the value and re-enters operate with null and itself
 * inside trace markers.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.music.api.pin.PinMusicMutation", f = "PinMusicMutation.kt", l = 16, m = "operate")
public final class PinMusicMutationOperateContinuation extends
    _03Yr {
  public Object result;

  public int label;

  public final PinMusicMutation mutation;

  public PinMusicMutationOperateContinuation(PinMusicMutation pinMusicMutation,
      _03KS<? super PinMusicMutationOperateContinuation> continuation) {
    super(continuation);
    mutation = pinMusicMutation;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("PinMusicMutation@cf84.operate$1");
    result = obj;
    // Only the sign bit changes; the step number in the lower bits is kept.
    label |= Integer.MIN_VALUE;
    Object operate = mutation.operate(null, this);
    TraceLogger.end("PinMusicMutation@cf84.operate$1");
    return operate;
  }
}
