/*
 * Runs once inside a coroutine to subscribe the edit toolbar scene to its view model's promote
 * LiveData. The scene is also the lifecycle owner passed to observe, so delivery to the observer
 * follows that scene's lifecycle. create copies the captured scene into a fresh instance, and
 * invoke starts that instance with Unit. No step in the body suspends.
 */
package app.ui;

import observers.PromoteObserver;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.gamora.editor.toolbar.NewEditToolbarScene$showDMGroupChatPromote$1$1",
   f = "NewEditToolbarScene.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DmGroupChatPromoteContinuation extends SuspendLambda implements Function2 {
   public final EditToolbarScene scene;

   public DmGroupChatPromoteContinuation(EditToolbarScene scene, Continuation<? super DmGroupChatPromoteContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.scene = scene;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new DmGroupChatPromoteContinuation(this.scene, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((CoroutineScope) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("NewEditToolbarScene@2309.showDMGroupChatPromote$1$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      LiveData<Void> promoteData = this.scene.getSceneViewModel().promoteLiveData();
      EditToolbarScene scene = this.scene;
      // Each run adds a separate PromoteObserver, so running this block twice registers two
      // observers on the same LiveData.
      promoteData.observe(scene, new PromoteObserver(scene, 43));
      Unit unit = Unit.INSTANCE;
      TraceSection.end("NewEditToolbarScene@2309.showDMGroupChatPromote$1$1");
      return unit;
   }
}
