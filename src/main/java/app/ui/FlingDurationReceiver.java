/*
 * Subscribes to LiveCenterFlingDurationChannel on behalf of a FlingDurationHolder but ignores
 * every value. The holder is kept in a field and never read, so this observer changes none of its
 * state.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveCenterFlingDurationChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class FlingDurationReceiver extends DataChannelSceneObserver {
  public final FlingDurationHolder owner;

  public FlingDurationReceiver(FlingDurationHolder owner) {
    super(true);
    this.owner = owner;
  }

  @Override
  public Class<LiveCenterFlingDurationChannel> getType() {
    return LiveCenterFlingDurationChannel.class;
  }

  /**
   * Duration values are received and discarded.
   */
  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    // no-op
  }
}
