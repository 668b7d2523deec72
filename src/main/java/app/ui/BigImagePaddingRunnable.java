/*
 * Sets a pager's padding when run: fixed top and bottom insets of 30 and 26 dp, and equal side
 * insets taken from the width of a second view.
 */
package app.ui;

import android.view.View;

public final class BigImagePaddingRunnable implements Runnable {
  public final ViewPager2 target;

  public final View view;

  public BigImagePaddingRunnable(ViewPager2 a, View view) {
    this.target = a;
    this.view = view;
  }

  // Centers the pages horizontally so they keep a fixed width-to-height ratio.
  public final void applyPadding() {
    int height = target.getHeight();
    Integer top = 30;
    int available = height - NumberUtils.roundToInt(ScreenUtils.dp2px(top));
    Integer bottom = 26;
    int contentHeight = available - NumberUtils.roundToInt(ScreenUtils.dp2px(bottom));
    // For example, if 1 dp is 1 px, the pager height is 856 and the view width is 600, the content
    // height is 856 - 30 - 26 = 800. The content width is 800 × 0.62288135 ≈ 498.3, so each side
    // gets (600 - 498.3) / 2 ≈ 50.85, which truncates to 50.
    int horizontal = (int) ((view.getWidth() - contentHeight * 0.62288135F) / 2);
    target.setPadding(horizontal, NumberUtils.roundToInt(ScreenUtils.dp2px(top)), horizontal, NumberUtils.roundToInt(ScreenUtils.dp2px(bottom)));
  }

  @Override
  public final void run() {
    TraceLogger.begin("AiSummaryBigImageStylePanelDialog@1554.initViewPager$2$2");
    try {
      this.applyPadding();
    } catch (Throwable e) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e;
      }
    }
    TraceLogger.end("AiSummaryBigImageStylePanelDialog@1554.initViewPager$2$2");
  }
}
