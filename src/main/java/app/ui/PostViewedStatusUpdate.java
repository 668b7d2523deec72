/*
 * Coroutine lambda that collects the ids of the recent post items and keeps those passed by
 * filterDigitIds. It writes the static FriendsTabEnterMobHelper.needUpdate, which all helper
 * instances share, from whether that list contains every uid given. create copies the captured
 * helper and uids into a fresh instance, and invoke runs that instance at once. The body has no
 * suspension point, so it completes in one call.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.friendstab.helper.FriendsTabEnterMobHelper$updatePostViewedStatus$1$1",
   f = "FriendsTabEnterMobHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PostViewedStatusUpdate extends SuspendLambda implements Function2 {
   public final FriendsTabEnterMobHelper helper;
   public final List<String> uids;

   public PostViewedStatusUpdate(FriendsTabEnterMobHelper var1, List<String> var2, Continuation<? super PostViewedStatusUpdate> var3) {
      super(2, (Continuation)var3);
      this.helper = var1;
      this.uids = var2;
   }

   @Override
   public final Continuation<Unit> create(Object var1, Continuation<?> var2) {
      Continuation var3 = (Continuation)(new PostViewedStatusUpdate(this.helper, this.uids, (Continuation)var2));
      return var3;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((PostViewedStatusUpdate)this.create(var1, (Continuation)var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      TraceLogger.begin("FriendsTabEnterMobHelper@b27e.updatePostViewedStatus$1$1");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwIfFailure(var1);
      var1 = this.helper;
      List var3 = RecentGidsServiceProxy.INSTANCE.getPostItems();
      Iterable var5 = (Iterable)var3;
      // The id list is presized from CollectionUtils2.sizeOrDefault on the source list, with 10 as
      // the fallback argument.
      Collection var6 = (Collection)(new ArrayList(CollectionUtils2.sizeOrDefault(var3, 10)));
      Iterator var7 = var5.iterator();

      while(var7.hasNext()) {
         var6.add(((PostItem)var7.next()).id);
      }

      var1.getClass();
      // The flag is stored as an int: 0 when every viewed id is known, 1 otherwise.
      if(FriendsTabEnterMobHelper.filterDigitIds((ArrayList)var6).containsAll((Collection)this.uids)) {
         this.helper.getClass();
         FriendsTabEnterMobHelper.needUpdate = 0;
      } else {
         this.helper.getClass();
         FriendsTabEnterMobHelper.needUpdate = 1;
      }

      Unit var8 = Unit.INSTANCE;
      TraceLogger.end("FriendsTabEnterMobHelper@b27e.updatePostViewedStatus$1$1");
      return var8;
   }
}
