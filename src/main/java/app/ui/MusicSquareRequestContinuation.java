/*
 * A suspend lambda that, when resumed, delivers an already loaded MusicAwemeList to an optional
 * callback's onSuccess, inside a trace section. It captures the callback and the list at
 * construction. create copies both into a fresh instance bound to a new continuation, and invoke
 * builds that copy and runs it at once with Unit, so one instance's values can be delivered more
 * than once. Nothing is suspended; every run completes in a single step.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.MusicAwemeList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.music.presenter.MusicAwemeRequestDelegate$requestWithPreloadMusicSquareList$1$1", f = "MusicAwemeRequestDelegate.kt", l = {}, m = "invokeSuspend")
public final class MusicSquareRequestContinuation extends SuspendLambdaBase implements Function2 {
  public final MusicAwemeListCallback<MusicAwemeList> callback;
  public final MusicAwemeList musicAwemeList$inlined;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Each invoke builds a fresh copy through create and resumes it with Unit; the first argument
    // takes no part beyond being handed to create.
    return ((MusicSquareRequestContinuation) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("MusicAwemeRequestDelegate@d96a.requestWithPreloadMusicSquareList$1$1");
    CoroutineMarkers.getCoroutineSuspended();
    // Runs before the callback, so if it throws on the resumed value, onSuccess is never reached
    // and the trace section is not closed.
    ResultUtils.throwOnFailure(obj);
    MusicAwemeListCallback<MusicAwemeList> musicAwemeListCallback = this.callback;
    // A null callback means nothing is delivered, but the method still returns Unit and closes the
    // trace.
    if (musicAwemeListCallback != null) {
      musicAwemeListCallback.onSuccess(this.musicAwemeList$inlined);
    }
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("MusicAwemeRequestDelegate@d96a.requestWithPreloadMusicSquareList$1$1");
    return unit;
  }

  public MusicSquareRequestContinuation(MusicAwemeListCallback<MusicAwemeList> musicAwemeListCallback, MusicAwemeList musicAwemeList, SuspendContinuation<? super MusicSquareRequestContinuation> ks) {
    this.callback = musicAwemeListCallback;
    this.musicAwemeList$inlined = musicAwemeList;
    super(2, ks);
  }

  @Override
  public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> ks) {
    // The new instance takes the same callback and list; only the continuation argument is used
    // here.
    MusicSquareRequestContinuation musicSquareRequestContinuation = new MusicSquareRequestContinuation(this.callback, this.musicAwemeList$inlined, (SuspendContinuation) ks);
    return (SuspendContinuation<Unit>) (SuspendContinuation) musicSquareRequestContinuation;
  }
}
