/*
 * One-argument function that ignores its argument and preloads the assem UI for the main page
 * fragment through a process-wide task.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.MainPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainPageFragmentInitAction extends BaseLambda implements Function1 {
   public final MainPageFragment fragment;

   public MainPageFragmentInitAction(MainPageFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object argument) {
      // Creates the shared task on first use and stores it, so later calls reuse the same
      // instance.
      MainPageFragmentAssemUiPreloadTask task = MainPageFragmentAssemUiPreloadTask.instance;
      if (task == null) {
         task = new MainPageFragmentAssemUiPreloadTask();
      }

      MainPageFragmentAssemUiPreloadTask.instance = task;
      task.preload(this.fragment);
      return Unit.INSTANCE;
   }
}
