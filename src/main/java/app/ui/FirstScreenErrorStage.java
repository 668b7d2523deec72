/*
 * Plugin that reports two view stages, first screen and received error, to the container's
 * DetailLynxContainerCallBack service. On first screen it passes the time since the callback's
 * startTime, and on an error it passes the error code as text. Both paths return success, and
 * nothing is reported when the container or the callback is null.
 */
package app.ui;

import com.zenlafen.tasm.LynxError;

import java.util.Set;

public final class FirstScreenErrorStage implements ViewModelPlugin {
   public final Set<LifecycleStage> stages = SetUtils.setOf(new ViewStage[]{ViewStage.ON_FIRST_SCREEN, ViewStage.ON_RECEIVED_ERROR});

   @Override
   public final Set<AssemType<? extends ViewModelPlugin>> getDependencies() {
      return EmptySet.INSTANCE;
   }

   @Override
   public final Set<LifecycleStage> getLifecycleStages() {
      return stages;
   }

   @Override
   public final BaseAction<?> executeDependencyReady(LifecycleInput input) {
      return DismissAction.INSTANCE;
   }

   @Override
   public final BaseAction<?> executeImmediate(LifecycleInput input) {
      HybridContext container = input.container;
      DetailLynxContainerCallBack callBack;
      if (container != null) {
         callBack = container.getService(DetailLynxContainerCallBack.class);
      } else {
         callBack = null;
      }

      LifecycleEvent event = input.event;
      LifecycleStage stage = event.stage;
      if (stage == ViewStage.ON_FIRST_SCREEN) {
         if (callBack != null) {
            // Current time in milliseconds minus startTime; for example, 1450 minus 1000 passes
            // 450.
            callBack.onFirstScreen.invoke(System.currentTimeMillis() - callBack.startTime);
         }
      } else if (stage == ViewStage.ON_RECEIVED_ERROR && callBack != null) {
         EventPayload payload = event.payload;
         ErrorHolder holder = payload instanceof ErrorHolder ? (ErrorHolder) payload : null;
         LynxError error;
         String code;
         // The code is empty when the payload is not an ErrorHolder or holds no error; otherwise
         // the int from LIZIZ() becomes its decimal text, so 404 gives "404".
         if (holder == null || (error = holder.error) == null || (code = Integer.valueOf(error.LIZIZ()).toString()) == null) {
            code = "";
         }
         callBack.onError.invoke(code);
      }
      return new SuccessResult<>(TaskStatus.SUCCESS);
   }

   @Override
   public final void destroy() {}

   @Override
   public final int getPriority() {
      return 10;
   }
}
