/*
 * Wraps SkylightContainerManager.getModulePositionOf as a no-argument Function0 bound to one
 * manager. The superclass receives reference metadata naming a getModulePosition helper on
 * NearbyContainerHelper.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;

import kotlin.jvm.functions.Function0;

public final class NearbyModulePositionProvider extends FunctionReferenceBase implements Function0 {
   public final SkylightContainerManager manager;

   public NearbyModulePositionProvider(SkylightContainerManager manager) {
      // The first argument, 0, matches invoke taking no arguments.
      super(0, NearbyContainerHelper.class, "getModulePosition", "resetNearbyContainerController$getModulePosition(Lcom/ss/android/ugc/aweme/live/skylight/SkylightContainerManager;)I", 0);
      this.manager = manager;
   }

   @Override
   public final Object invoke() {
      return SkylightContainerManager.getModulePositionOf(this.manager);
   }
}
