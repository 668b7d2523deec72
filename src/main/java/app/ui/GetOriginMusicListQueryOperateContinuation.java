/*
 * Keeps the state of a suspended GetOriginMusicListQuery.operate call: the value it resumes with,
 * a step label and the query that owns it. On resume it re-enters operate with itself, between
 * trace markers.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.music.api.GetOriginMusicListQuery", f = "GetOriginMusicListQuery.kt", l = 18, m = "operate")
public final class GetOriginMusicListQueryOperateContinuation
    extends _03Yr {
  public Object result;

  public int label;

  public final GetOriginMusicListQuery query;

  public GetOriginMusicListQueryOperateContinuation(
      GetOriginMusicListQuery getOriginMusicListQuery,
      _03KS<? super GetOriginMusicListQueryOperateContinuation> continuation) {
    super(continuation);
    query = getOriginMusicListQuery;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("GetOriginMusicListQuery@5a9e.operate$1");
    result = obj;
    // Sets only the sign bit, so the step index held in the lower bits of label survives.
    label |= Integer.MIN_VALUE;
    Object operate = query.operate(null, this);
    TraceLogger.end("GetOriginMusicListQuery@5a9e.operate$1");
    return operate;
  }
}
