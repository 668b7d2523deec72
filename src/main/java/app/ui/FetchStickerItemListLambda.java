/*
 * Fetches the first page of the current user's sticker items, post-processes it, and can start a
 * background cache write. Success or failure is returned as a boxed Result instead of being
 * thrown, and failures are also logged. invoke builds a fresh instance for the completion and runs
 * it immediately.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.profile.business.effect.StickerItemList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.profile.business.effect.EffectProfileListRepository$fetchStickerItemList$result$1",
    f = "EffectProfileListRepository.kt",
    l = {},
    m = "invokeSuspend")
public final class FetchStickerItemListLambda
    extends SuspendLambda
    implements Function2 {
  public final EffectProfileListRepository repository;
  // Chooses whether a successful fetch may start a cache write; the write also needs
  // EffectProfileCacheSettings to be enabled.
  public final boolean shouldSaveCache;

  public FetchStickerItemListLambda(EffectProfileListRepository repository, boolean shouldSaveCache,
      Continuation<? super FetchStickerItemListLambda> continuation) {
    super(2, (Continuation) continuation);
    this.repository = repository;
    this.shouldSaveCache = shouldSaveCache;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("EffectProfileListRepository@4ea9.fetchStickerItemList$result$1");
    CoroutineIntrinsics.getCoroutineSuspended();
    ResultUtils.throwOnFailure(result);
    Object outcome;
    try {
      EffectProfileListRepository repo = repository;
      StickerListApi api = repo.stickerListApi;
      String userId = repo.contextProvider.getCurrentUserId();
      // init runs after the user id is read and before the request is sent.
      repository.contextProvider.init();
      StickerItemList list = repo.processStickerItemList(
          (StickerItemList) api.fetchStickerList(userId, 0L, 10, 1).execute());
      outcome = list;
      // Cache the fetched list in the background when requested and enabled.
      if (shouldSaveCache && EffectProfileCacheSettings.isEnabled()) {
        // The user id is read again here for the cache file instead of reusing the request's
        // userId.
        String cacheUserId = repository.contextProvider.getCurrentUserId();
        // The save runs on the IO dispatcher in the provider's scope, and this lambda returns
        // without waiting for the write to finish.
        CoroutineLauncher.launch(repository.contextProvider.scope(), CoroutineDispatchers.IO, null,
            new SaveStickerCacheCoroutine(cacheUserId, list, null), 2);
      }
      Result.constructor_impl(outcome);
    } catch (Throwable e) {
      ALog.e("EffectProfileListRepository", e.toString());
      // The throwable is wrapped in a ResultFailure, so callers see a failed Result rather than an
      // exception.
      outcome = new ResultFailure(e);
      Result.constructor_impl(outcome);
    }
    Result boxed = Result.box_impl(outcome);
    TraceLogger.end("EffectProfileListRepository@4ea9.fetchStickerItemList$result$1");
    return boxed;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new FetchStickerItemListLambda(repository, shouldSaveCache,
        (Continuation) completion);
  }
}
