/*
 * Plugin for the before-view-create stage that installs an EventBridgeCallback as the template
 * context's loadState and returns its deferred viewEmitter as the result. When the callback's
 * onUpdate runs, it completes that same deferred with the map, so whoever holds the result can
 * wait for the map. Each stage instance creates one deferred and shares it with its callback.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class EventBridgeStage implements ViewModelPlugin {
   public final Deferred3 viewEmitter = DeferredFactory.create();
   public final Set<LifecycleStage> stages = Collections.singleton(ContainerStage.ON_BEFORE_VIEW_CREATE);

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
      if (container != null) {
         params = container.hybridParams;
      }

      // With params of any other type no callback is installed, yet the emitter is returned
      // anyway.
      if (params instanceof HybridBundleParams) {
         LynxTemplateContext templateContext = (LynxTemplateContext) params;
         if (templateContext != null) {
            templateContext.loadState = new EventBridgeCallback(this);
         }
      }
      return new SuccessResult<>(viewEmitter);
   }

   @Override
   public final void destroy() {}

   @Override
   public final int getPriority() {
      return 10;
   }
}
