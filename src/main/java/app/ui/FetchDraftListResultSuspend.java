/*
 * A two-argument suspend lambda that loads the repository's draft list and returns it as its
 * result. invoke makes a fresh copy bound to the given completion and runs it at once with Unit,
 * so each call starts from a new instance. create ignores its value argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.profile.business.effect.EffectProfileListRepository$fetchDraftList$result$1",
    f = "EffectProfileListRepository.kt",
    l = {},
    m = "invokeSuspend")
public final class FetchDraftListResultSuspend
    extends SuspendLambda
    implements Function2 {
  public final EffectProfileListRepository repository;

  public FetchDraftListResultSuspend(EffectProfileListRepository repository,
      Continuation<? super FetchDraftListResultSuspend> completion) {
    super(2, (Continuation) completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("EffectProfileListRepository@4ea9.fetchDraftList$result$1");
    CoroutineIntrinsics.getCoroutineSuspended();
    // Rethrows when the lambda is resumed with a failure, so loadDraftList runs only after a
    // successful resume.
    ResultUtils.throwOnFailure(result);
    // The list is returned as is, without a Result wrapper, unlike the sticker fetch.
    List<CKEDraftInfo> list = repository.loadDraftList();
    TraceLogger.end("EffectProfileListRepository@4ea9.fetchDraftList$result$1");
    return list;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new FetchDraftListResultSuspend(repository, (Continuation) completion);
  }
}
