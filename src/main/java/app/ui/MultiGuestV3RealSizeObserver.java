/*
 * Re-resolves the guideline spec's constraint when the multi-guest video view's real size changes,
 * but only on a pad in landscape orientation. The event value is never read and serves only as a
 * trigger.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoViewRealSizeChannel;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class MultiGuestV3RealSizeObserver extends DataChannelSceneObserver {
  public final NormalInteractGuidelineSpec spec;

  public MultiGuestV3RealSizeObserver(NormalInteractGuidelineSpec spec) {
    super(true);
    this.spec = spec;
  }

  @Override
  public Class<MultiGuestV3VideoViewRealSizeChannel> getType() {
    return MultiGuestV3VideoViewRealSizeChannel.class;
  }

  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    // The pad check runs first, so orientation is consulted only on pads. On phones or in portrait
    // the event is dropped.
    if (ServiceLocator.getService(IHostPad.class).isPad() && LiveUtilsKt.isLandscapeOrientation(DisplayUtils.orientationMode)) {
      spec.resolveConstraint(property);
    }
  }
}
