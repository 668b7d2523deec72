/*
 * Resumes GetArtistMusicAwemeListQuery.operate after a suspension. It keeps the query plus the
 * label and result state, and invokeSuspend re-enters operate with itself, traced by MethodTracer.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.api.GetArtistMusicAwemeListQuery", f = "GetArtistMusicAwemeListQuery.kt", l = {17}, m = "operate")
public final class GetArtistMusicAwemeListContinuation extends ContinuationImpl2 {
  public int label;

  public final GetArtistMusicAwemeListQuery query;

  public Object result;

  public GetArtistMusicAwemeListContinuation(GetArtistMusicAwemeListQuery query,
      Continuation<? super GetArtistMusicAwemeListContinuation> continuation) {
    super(continuation);
    this.query = query;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    MethodTracer.begin("GetArtistMusicAwemeListQuery@5c40.operate$1");
    this.result = obj;
    // The resumed value is stored first, then the sign bit of label is set before re-entry; the
    // lower bits are left unchanged.
    this.label |= Integer.MIN_VALUE;
    Object operateResult = this.query.operate(null, this);
    MethodTracer.end("GetArtistMusicAwemeListQuery@5c40.operate$1");
    return operateResult;
  }
}
