/*
 * Coroutine body that preloads item states for the entries the scene's toolbar list currently
 * displays. create builds a fresh instance bound to the same scene, and invoke chains create with
 * invokeSuspend, passing Unit as the result. invokeSuspend has no suspension point, so it runs to
 * completion in one call and returns Unit, with trace markers around the work.
 */
package app.ui;

import app.event.ToolbarItemConfig;

import coroutines.ContinuationImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import toolbar.ToolbarListView;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.toolbar.legacy.LegacyRecordToolbarScene$mobIconShowInRetake$1",
   f = "LegacyRecordToolbarScene.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MobIconShowInRetakeCoroutine extends SuspendLambda implements Function2 {
   public final GuideScene2 scene;

   public MobIconShowInRetakeCoroutine(GuideScene2 scene, Continuation<? super MobIconShowInRetakeCoroutine> completion) {
      super(2, (Continuation) completion);
      this.scene = scene;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new MobIconShowInRetakeCoroutine(this.scene, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ContinuationImpl) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LegacyRecordToolbarScene@7a.mobIconShowInRetake$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      ToolbarListView listView = this.scene.toolbarListView;
      List<ToolbarItemConfig> items = (listView == null ? null : listView).getCurrentDisplayListData();
      GuideScene2 guideScene = this.scene;

      // Each displayed item's model type is the key into the scene's itemStore. Items with no
      // stored state are skipped, and every state that is found is preloaded with the scene's
      // shortVideoContext.
      for (ToolbarItemConfig item : items) {
         BulletinItemState itemState = guideScene.itemStore.getModelById(item.model.getType());
         if (itemState != null) {
            PreloadHelper3.preload(guideScene.shortVideoContext, itemState);
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("LegacyRecordToolbarScene@7a.mobIconShowInRetake$1");
      return unit;
   }
}
