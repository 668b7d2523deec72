/*
 * Coroutine body that reads the current user id from the account service and inserts it into the
 * lazily held friends-feed cache. Any throwable from those steps is caught, so the body returns
 * Unit either way. invoke ignores its first argument and builds a new task straight from the
 * continuation instead of going through create.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.friendstab.cache.FriendsFeedRespCacheManager$insertFriendsFeed$1$1", f = "FriendsFeedRespCacheManager.kt", l = {}, m = "invokeSuspend")
public final class InsertFriendsFeedTask extends SuspendLambda implements Function2 {
  
  @Override
  public final Object invoke(Object object, Object object2) {
    Continuation continuation = (Continuation) object2;
    return new InsertFriendsFeedTask(continuation).invokeSuspend(Unit.INSTANCE);
  }
  
  public InsertFriendsFeedTask(Continuation<? super InsertFriendsFeedTask> continuation) {
    super(2, continuation);
  }
  
  @Override
  public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
    return (Continuation)new InsertFriendsFeedTask((Continuation)continuation);
  }
  
  @Override
  public final Object invokeSuspend(Object object) {
    TraceLogger.begin("FriendsFeedRespCacheManager@9ed8.insertFriendsFeed$1$1");
    CoroutineSingletons.getCoroutineSuspended();
    ResultUtils.throwOnFailure(object);
    // A failure in the lookup or the insert is caught and wrapped here, so it never reaches the
    // caller of invokeSuspend.
    try {
      String curUserId = ((AccountUserServiceImpl) ServiceLocator14.getService()).getCurUserId();
      FriendsFeedInsertManager.INSTANCE.getClass();
      ((FriendsFeedCache) FriendsFeedInsertManager.cache.getValue()).insert(curUserId);
      Result2.constructor_impl(Unit.INSTANCE);
    } catch (Throwable throwable) {
      Result2.constructor_impl(new ResultFailure(throwable));
    }
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("FriendsFeedRespCacheManager@9ed8.insertFriendsFeed$1$1");
    return unit;
  }
}
