/*
 * Coroutine body that warms a view cache by creating view holders before they are needed. With no
 * custom preload map, it creates preloadCount holders for every view type the adapter reports and
 * caches each one after its onPreload hook. With a custom map, it hands the work to
 * prepareCustomPreload. invoke builds a new instance through create, which copies the manager and
 * adapter and stores the receiver in data, then runs that instance.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerAdapter;
import com.bytedance.ies.powerlist.PowerCell;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.bytedance.ies.powerlist.optimize.preload.ViewCacheAbility$preCreateVH$1",
   f = "ViewCacheExtension.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PreCreateVhLambda extends SuspendLambda implements Function2 {
   public Object data;
   public final ViewCacheManager cacheManager;
   public final PowerAdapter adapter;

   public PreCreateVhLambda(ViewCacheManager cacheManager, PowerAdapter adapter, Continuation<? super PreCreateVhLambda> completion) {
      super(2, (Continuation)completion);
      this.cacheManager = cacheManager;
      this.adapter = adapter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("ViewCacheAbility@bdf3.preCreateVH$1");
      SuspendIntrinsics.getCoroutineSuspended();
      // A failed resume result is rethrown before any preloading starts.
      ResultUtils.throwOnFailure(result);
      ViewCacheManager manager = this.cacheManager;
      PowerAdapter powerAdapter = this.adapter;

      try {
         Map customPreloadVH = manager.optimizeAbility.customPreloadVH;
         // A null map is treated as empty, so both null and an empty map take the uniform preload
         // path.
         if ((customPreloadVH == null ? new HashMap() : customPreloadVH).isEmpty()) {
            for (Number viewType : powerAdapter.getViewTypes()) {
               int type = viewType.intValue();
               int preloadCount = manager.optimizeAbility.preloadCount;
               // Example: two view types with preloadCount 3 create and cache six holders; a count
               // of 0 or less creates none.
               for (int i = 0; i < preloadCount; i++) {
                  // Each holder is created with the manager's parent view as its parent.
                  PowerCell cell = (PowerCell)powerAdapter.createViewHolder(manager.parent, type);
                  cell.onPreload();
                  manager.cacheViewHolder(cell, type, 0);
               }
            }
         } else {
            manager.prepareCustomPreload(powerAdapter);
         }

         Result2.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
         Result2.constructor_impl(new ResultFailure(e));
      }

      Unit unit = Unit.INSTANCE;
      TraceSection.end("ViewCacheAbility@bdf3.preCreateVH$1");
      return unit;
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      // Each invoke runs a new instance instead of this one, so separate launches do not share the
      // data field.
      return ((PreCreateVhLambda)this.create(receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      PreCreateVhLambda lambda = new PreCreateVhLambda(this.cacheManager, this.adapter, (Continuation)completion);
      lambda.data = value;
      return (Continuation<Unit>)(Continuation)lambda;
   }
}
