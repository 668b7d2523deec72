/*
 * A smooth scroller that lands the target item centered in its box, at a fixed speed scaled by
 * screen density.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.bytedance.effectcreatormobile.infrastructure.ui.view.CenterLayoutManager;

public final class CenterSmoothScroller extends LinearSmoothScroller {
  public final CenterLayoutManager layoutManager;

  public final float speedFactor;

  public CenterSmoothScroller(CenterLayoutManager layoutManager, Context context) {
    super(context);
    this.layoutManager = layoutManager;
    this.speedFactor = 30.0F;
  }

  // Aligns the center of the target view with the center of the box.
  @Override
  public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
    this.layoutManager.getClass();
    // Example: box 0..1000 and view 700..900 give 500 - 800 = -300, a 300 px shift toward the
    // start. The snap preference plays no part.
    return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
  }

  @Override
  public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
    // Milliseconds per pixel; for example, 30 / 480 dpi gives 0.0625.
    return this.speedFactor / displayMetrics.densityDpi;
  }
}
