/*
 * Subscribes to LiveCenterFlingDurationChannel for a GroupKeySpec, yet ignores each value it is
 * given. The owner is stored but never used, so the observer only establishes the subscription.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveCenterFlingDurationChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class FlingDurationSinkObserver extends DataChannelSceneObserver {
  public final GroupKeySpec owner;

  public FlingDurationSinkObserver(GroupKeySpec owner) {
    super(true);
    this.owner = owner;
  }

  @Override
  public Class<LiveCenterFlingDurationChannel> getType() {
    return LiveCenterFlingDurationChannel.class;
  }

  /**
   * No value reaches the owner from this method.
   */
  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    // no-op
  }
}
