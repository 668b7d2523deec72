/*
 * Fades an element in response to LiveCenterStatusChannel values, using the animator of a shared
 * FadeAnimatorOwner. The owner also holds the duration, which FlingDurationObserver2 updates, so
 * each fade uses whatever duration is stored when the event arrives.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class CenterStatusAlphaObserver extends DataChannelSceneObserver {
  public final FadeAnimatorOwner owner;

  public CenterStatusAlphaObserver(FadeAnimatorOwner owner) {
    super(true);
    this.owner = owner;
  }

  @Override
  public Class<LiveCenterStatusChannel> getType() {
    return LiveCenterStatusChannel.class;
  }

  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    CenterStatus status = (CenterStatus) o;
    float toAlpha;
    switch (status) {
      // A scrolling status returns before the animator is touched, so a fade already running keeps
      // going.
      case SCROLLING:
        return;
      case SHOWING:
        toAlpha = 0f;
        break;
      case DISMISS:
        toAlpha = 1f;
        break;
      default:
        throw new NoWhenBranchException();
    }
    // The fade starts from the current alpha. For example, a SHOWING fade stopped at 0.4 by a
    // DISMISS then runs 0.4 to 1 rather than jumping.
    owner.animator().setDuration(owner.duration);
    owner.animator().setFloatValues(property.alpha(), toAlpha);
    owner.animator().cancel();
    // The old listeners are stripped before the new one is added, so a previous fade's listener
    // cannot keep writing alpha alongside this one.
    owner.animator().removeAllUpdateListeners();
    owner.animator().removeAllListeners();
    owner.animator().addUpdateListener(animation -> property.alpha((Float) animation.getAnimatedValue()));
    owner.animator().start();
  }
}
