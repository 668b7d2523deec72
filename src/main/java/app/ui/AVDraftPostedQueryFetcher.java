/*
 * Coroutine body that looks up a stored draft by its aweme id and returns it. invoke makes a fresh
 * instance through create, bound to the given continuation, and runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failed resume value, reads the draft from the draft store reached
 * through the service locator, and brackets the lookup with begin and end trace markers. It never
 * suspends, so the draft comes back directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.external.AVDraftServiceImpl$queryPostedDraftByAwemeId$2",
    f = "AVDraftServiceImpl.kt",
    l = {},
    m = "invokeSuspend")
public final class AVDraftPostedQueryFetcher extends SuspendFunctionBlock implements Function2 {
  public final String awemeId;

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("AVDraftServiceImpl@86a4.queryPostedDraftByAwemeId$2");
    CoroutineIntrinsics.getCoroutineSuspended();
    // A failure carried in the resume value is thrown here, before any lookup runs.
    ResultUtils.throwOnFailure(obj);
    AwemeDraft draft =
        ServiceLocator.getInstance().getDraftModule()
            .getDraftStore()
            .getDraft(this.awemeId);
    TraceLogger.end("AVDraftServiceImpl@86a4.queryPostedDraftByAwemeId$2");
    return draft;
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) obj1))
        .invokeSuspend(Unit.INSTANCE);
  }

  // Arity 2 matches the two-argument invoke this block implements.
  public AVDraftPostedQueryFetcher(String str, CoroutineContinuation<? super AVDraftPostedQueryFetcher> continuation) {
    super(2, continuation);
    this.awemeId = str;
  }

  @Override
  public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
    return (CoroutineContinuation) new AVDraftPostedQueryFetcher(
        this.awemeId, (CoroutineContinuation) continuation);
  }
}
