/*
 * Registers for LiveCenterAlpha values and ignores each of them, so attaching this observer has no
 * visible effect on the element. Only getType carries meaning: it ties the subscription to that
 * channel.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveCenterAlpha;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class AlphaValueNoopObserver extends DataChannelSceneObserver {
  public AlphaValueNoopObserver() {
    super(true);
  }

  @Override
  public Class<LiveCenterAlpha> getType() {
    return LiveCenterAlpha.class;
  }

  /**
   * The value arrives as a plain Object and is never cast or read.
   */
  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    // no-op
  }
}
