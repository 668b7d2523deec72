/*
 * Hides a step fragment's bottom function view as a task wrapped in a trace section. It records
 * the old visibility, sets the view to GONE, and reports both values to VisibilityMonitor.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;

public final class HideBottomTask implements Runnable {
   public final PcsOnboardingStepFragment technologyStepFragment;

   public HideBottomTask(PcsOnboardingStepFragment fragment) {
      this.technologyStepFragment = fragment;
   }

   @Override
   public final void run() {
      TraceSection.begin("PcsOnboardingStepFragment@3925.hideBottomFunctionView$1");

      try {
         LiveSheetFragment fragment = this.technologyStepFragment;
         View view = fragment.bottomFunctionView;
         // If the fragment has no bottom view yet, the task does nothing.
         if (view != null) {
            // The old value is read before the change so that the monitor receives both values.
            int visibility = view.getVisibility();
            view.setVisibility(8);
            VisibilityMonitor.onVisibilityChanged(visibility, 8, view);
         }
      } catch (Throwable e) {
         // Errors that ThrowableFilter judges ignorable are swallowed so the trace section is
         // still ended; all others are rethrown.
         if (!ThrowableFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("PcsOnboardingStepFragment@3925.hideBottomFunctionView$1");
   }
}
