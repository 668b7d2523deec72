/*
 * Plugin for the before-view-create stage that chooses the render thread strategy for a card
 * before its view exists. It reads the container's LynxCardMode service and writes a fresh
 * RenderOptions, holding that strategy with enabled set to true, into the bundle params. This
 * replaces any options already there.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class PreLayoutStage implements ViewModelPlugin {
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
      // Null when there is no container. It is compared by identity with PRE_LAYOUT, so any other
      // value, null included, selects PART_ON_LAYOUT.
      Object cardMode = container != null ? container.getService(LynxCardMode.class) : null;
      HybridContext paramsContainer = input.container;
      if (paramsContainer != null) {
         params = paramsContainer.hybridParams;
      }

      // Params of another type leave the render options unset, but the stage still succeeds.
      if (params instanceof HybridBundleParams) {
         HybridBundleParams bundleParams = (HybridBundleParams) params;
         if (bundleParams != null) {
            RenderOptions options = new RenderOptions();
            // Pre-layout cards render mostly on TASM, the rest partly on layout
            options.threadStrategy = cardMode == LynxCardMode.PRE_LAYOUT ? Integer.valueOf(RenderTiming.MOST_ON_TASM.id())
                  : Integer.valueOf(RenderTiming.PART_ON_LAYOUT.id());
            options.enabled = Boolean.TRUE;
            bundleParams.renderOptions = options;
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
