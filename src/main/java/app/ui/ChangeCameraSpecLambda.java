/*
 * Coroutine body that applies a camera spec to the view returned by the component's
 * getHdrCameraComponent when it runs. Each run goes through create, which builds a fresh instance
 * carrying the same component and spec, and then invokeSuspend runs its single step. The body
 * never suspends, so it returns Unit right after applying the spec, and it skips the call when no
 * view is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.shortvideo.cameraspec.ChangeCameraSpecComponent$changeCameraSpec$1",
   f = "ChangeCameraSpecComponent.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ChangeCameraSpecLambda extends SuspendLambdaBase implements Function2 {
   public final ChangeCameraSpecComponent component;
   public final String cameraSpec;

   public ChangeCameraSpecLambda(ChangeCameraSpecComponent component, String cameraSpec, CoroutineContinuation<? super ChangeCameraSpecLambda> continuation) {
      // Arity 2 matches the scope and continuation passed to invoke.
      super(2, (CoroutineContinuation) continuation);
      this.component = component;
      this.cameraSpec = cameraSpec;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ChangeCameraSpecLambda(this.component, this.cameraSpec, (CoroutineContinuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ChangeCameraSpecLambda) this.create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ChangeCameraSpecComponent@58a7.changeCameraSpec$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      // A failed resume value is rethrown here, before the view is touched.
      ResultChecks.throwOnFailure(result);
      CameraSpecView view = this.component.getHdrCameraComponent();
      // A null view is tolerated; the spec is then dropped without error.
      if (view != null) {
         view.applyCameraSpec(this.cameraSpec);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ChangeCameraSpecComponent@58a7.changeCameraSpec$1");
      return unit;
   }
}
