/*
 * Plugin for the data-init stage that calls load on the container's kit view. It declares
 * TemplateDataStage as its dependency, so its work is in executeDependencyReady, and
 * executeImmediate dismisses.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

import spark.lynx.view.LiteLynxView;

public final class DependencyLoadStage implements ViewModelPlugin {
   public final Set<LifecycleStage> stages = Collections.singleton(ContainerStage.ON_DATA_INIT);
   public final Set<AssemType<? extends ViewModelPlugin>> dependencies = Collections.singleton(PluginTypes.of(TemplateDataStage.class));

   @Override
   public final Set<AssemType<? extends ViewModelPlugin>> getDependencies() {
      return dependencies;
   }

   @Override
   public final Set<LifecycleStage> getLifecycleStages() {
      return stages;
   }

   @Override
   public final BaseAction<?> executeDependencyReady(LifecycleInput input) {
      HybridContext container = input.container;
      KitView kitView = null;
      if (container != null) {
         kitView = container.getKitView();
      }

      // A null container or a kit view of any other type skips the load, but success is still
      // returned.
      if (kitView instanceof LiteLynxView) {
         LiteLynxView lynxView = (LiteLynxView) kitView;
         if (lynxView != null) {
            lynxView.load();
         }
      }
      return new SuccessResult<>(TaskStatus.SUCCESS);
   }

   @Override
   public final BaseAction<?> executeImmediate(LifecycleInput input) {
      return DismissAction.INSTANCE;
   }

   @Override
   public final void destroy() {}

   @Override
   public final int getPriority() {
      return 10;
   }
}
