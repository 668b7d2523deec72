/*
 * Lazy initializer that reads feed_render_first_frame_delay as an int and autoboxes it to an
 * Integer. Provider exceptions reach the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedRenderFirstFrameDelayFlag extends Lambda implements Function0 {
  public FeedRenderFirstFrameDelayFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "feed_render_first_frame_delay", true);
  }
}
