/*
 * Builds FrameLayout params that fill the parent for a preview surface. When a global surface
 * planner is set, the margins are taken from it.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import surface.AnalyticsHolder;

public final class PreviewLayoutParamsFactory {
  public static final FrameLayout.LayoutParams createParams(Context context) {
    // A value of -1 is MATCH_PARENT for both width and height.
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
    Surface2dAdaptPlanner planner = AnalyticsHolder.surfacePlanner;
    if (planner != null) {
      FrameLayout.LayoutParams plannerParams = planner.getSurfaceViewLayoutParams(context);
      // Only the planner's four margins are copied; its width and height are ignored, so the view
      // still fills its parent within those margins.
      lp.setMargins(plannerParams.leftMargin, plannerParams.topMargin, plannerParams.rightMargin, plannerParams.bottomMargin);
    }
    return lp;
  }
}
