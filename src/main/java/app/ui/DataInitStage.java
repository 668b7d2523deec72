/*
 * Plugin that, at the data-init container stage, hands the container's LynxLifecycleListener
 * service to the template context in the container's hybrid params. It has no dependencies, so its
 * work is in executeImmediate, and executeDependencyReady dismisses.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class DataInitStage implements ViewModelPlugin {
   public final Set<LifecycleStage> stages = Collections.singleton(ContainerStage.ON_DATA_INIT);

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
      HybridParamsHolder params = null;
      // Null when the container is null; whatever getService returns, null included, is written
      // into the context below.
      LynxLifecycleListener listener = container != null ? container.getService(LynxLifecycleListener.class) : null;
      HybridContext paramsContainer = input.container;
      if (paramsContainer != null) {
         params = paramsContainer.hybridParams;
      }

      // Any other params type, or null params, leaves the context untouched, and the stage still
      // reports success.
      if (params instanceof HybridBundleParams) {
         LynxTemplateContext templateContext = (LynxTemplateContext) params;
         if (templateContext != null) {
            templateContext.lifecycleListener = listener;
         }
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
