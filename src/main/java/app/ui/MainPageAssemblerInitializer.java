/*
 * Sets up the assembler for the main page fragment. It either registers the main assems directly
 * under a trace name or falls back to the shared preload task, then launches a coroutine, runs
 * optional feature-gated steps and assembles the fragment, possibly after a configured delay.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.main.MainPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainPageAssemblerInitializer extends BaseLambda implements Function1 {
   public final MainPageFragment fragment;

   public MainPageAssemblerInitializer(MainPageFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object argument) {
      final Assembler assembler = (Assembler) argument;
      // Both branches prepare the assems before the coroutine and assembly steps below.
      if (MainContainerPreloadRefactorHolder.isEnabled()) {
         MainActivityAssemKt.setAttachTraceName("Main-Page-Fragment-Preload-Assem-V2", assembler, this.fragment);
         MainPageAssemRegistry.registerMainAssems(assembler, this.fragment);
         MainActivityAssemKt.finishAttach(assembler, this.fragment);
      } else {
         // Reuses the process-wide preload task, creating and storing it on first use.
         MainPageFragmentPreloadTask task = MainPageFragmentPreloadTask.instance;
         if (task == null) {
            task = new MainPageFragmentPreloadTask();
         }

         MainPageFragmentPreloadTask.instance = task;
         task.preload(this.fragment);
      }

      CoroutineLauncher5.launch(this.fragment, false, null, new MainPageFragmentLaunchBlock(this.fragment), 3);
      BoolStore2.runIf((Boolean) PrimaryFeatureFlags.bit20Set.getValue(), new MainPageAssemFunction(assembler, this.fragment));
      // When delayed attach is enabled, assembly is handed to DelayedExecutor with the configured
      // milliseconds instead of running here.
      if ((Boolean) FeatureFlags17.delayAttachEnabled.getValue()) {
         final MainPageFragment pageFragment = this.fragment;
         DelayedExecutor.postDelayed(((Number) FeatureFlags17.delayAttachMillis.getValue()).longValue(), new Runnable() {
            @Override
            public final void run() {
               assembler.assemble(pageFragment, new SpecActSetup());
            }
         }, false);
      } else {
         assembler.assemble(this.fragment, new SpecActSetup());
      }

      BoolStore2.runIf(DelayFcpm2AssemFlag.enabled, new DelayFcpm2AssemAction(assembler, this.fragment));
      return Unit.INSTANCE;
   }
}
