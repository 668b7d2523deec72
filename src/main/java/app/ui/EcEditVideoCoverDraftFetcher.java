/*
 * Coroutine body that loads the draft for an aweme id when a video cover is edited. invoke creates
 * a new instance bound to the passed continuation and runs invokeSuspend with Unit. invokeSuspend
 * rethrows a failed resume value, then fetches the draft from the draft store reached through the
 * service locator, inside begin and end trace markers. It has no suspension points and returns the
 * draft, possibly null, at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.shortvideo.vechoosecover.jsb.EcEditVideoCoverMethod$handle$1$draftDeferred$1",
    f = "EcEditVideoCoverMethod.kt",
    l = {},
    m = "invokeSuspend")
public final class EcEditVideoCoverDraftFetcher extends SuspendFunctionBlock implements Function2 {
  public final String awemeId;

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("EcEditVideoCoverMethod@c5a1.handle$1$draftDeferred$1");
    CoroutineIntrinsics.getCoroutineSuspended();
    // A failure in the resume value is thrown before the store is touched.
    ResultUtils.throwOnFailure(obj);
    AwemeDraft draft = ServiceLocator.getInstance().getDraftModule().getDraftStore().getDraft(this.awemeId);
    TraceLogger.end("EcEditVideoCoverMethod@c5a1.handle$1$draftDeferred$1");
    return draft;
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation)
            obj1))
        .invokeSuspend(
            Unit.INSTANCE);
  }

  public EcEditVideoCoverDraftFetcher(
      String str, CoroutineContinuation<? super EcEditVideoCoverDraftFetcher> continuation) {
    // Arity 2 matches the two-argument invoke.
    super(2, continuation);
    this.awemeId = str;
  }

  @Override
  public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
    return (CoroutineContinuation)
        new EcEditVideoCoverDraftFetcher(this.awemeId, (CoroutineContinuation) continuation);
  }
}
