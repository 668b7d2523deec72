/*
 * Keeps the state of a suspended GetPinnedMusicListQuery.operate call: the resumed value, a step
 * label and the owning query. Each resume stores the value and calls operate again, passing null
 * and itself.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.music.api.GetPinnedMusicListQuery", f = "GetPinnedMusicListQuery.kt", l = 14, m = "operate")
public final class GetPinnedMusicListQueryOperateContinuation
    extends _03Yr {
  public Object result;

  public int label;

  public final GetPinnedMusicListQuery query;

  public GetPinnedMusicListQueryOperateContinuation(
      GetPinnedMusicListQuery getPinnedMusicListQuery,
      _03KS<? super GetPinnedMusicListQueryOperateContinuation> continuation) {
    super(continuation);
    query = getPinnedMusicListQuery;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("GetPinnedMusicListQuery@99dd.operate$1");
    result = obj;
    // ORing in the sign bit flags the label without touching the step number in its lower bits.
    label |= Integer.MIN_VALUE;
    Object operate = query.operate(null, this);
    TraceLogger.end("GetPinnedMusicListQuery@99dd.operate$1");
    return operate;
  }
}
