package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class HeaderHeights {
  /**
   * Result is in pixels: status bar height plus the header's measured height, which can be 0
   * before the first layout.
   */
  public static final int getHeaderHeight(HostActivity activity) {
    int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
    View findViewById = activity.findViewById(R.id.t13);
    // Falls back to 58dp while the header view is missing.
    return statusBarHeight + (findViewById != null ? findViewById.getMeasuredHeight() : MathUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(58))));
  }
}
