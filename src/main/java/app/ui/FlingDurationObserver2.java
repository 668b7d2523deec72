/*
 * Stores each LiveCenterFlingDurationChannel value as the fade duration on a shared
 * FadeAnimatorOwner. The animator is not touched here, so a new duration takes effect only when
 * CenterStatusAlphaObserver starts its next fade.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveCenterFlingDurationChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class FlingDurationObserver2 extends DataChannelSceneObserver {
  public final FadeAnimatorOwner owner;

  public FlingDurationObserver2(FadeAnimatorOwner owner) {
    super(true);
    this.owner = owner;
  }

  @Override
  public Class<LiveCenterFlingDurationChannel> getType() {
    return LiveCenterFlingDurationChannel.class;
  }

  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    // Reading the value through Number accepts any boxed numeric type; for example, an Integer 250
    // becomes 250L.
    long value = ((Number) o).longValue();
    owner.duration = value;
  }
}
