/*
 * Recomputes the right margin of a NormalInteractGuidelineSpec from cross-room link state changes.
 * It then publishes the margin as a BarrageAdjustmentEvent, re-resolves the element's constraint
 * and reports whether the margin is above zero. Only states 0 and 1 reach any of these steps.
 */
package app.ui;

import com.bytedance.android.live.BarrageAdjustmentEvent;
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class CrossRoomStateObserver4 extends DataChannelSceneObserver {
  public final NormalInteractGuidelineSpec spec;

  public CrossRoomStateObserver4(NormalInteractGuidelineSpec spec) {
    super(true);
    this.spec = spec;
  }

  @Override
  public Class<LinkCrossRoomStateChangeEvent> getType() {
    return LinkCrossRoomStateChangeEvent.class;
  }

  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    CrossRoomLinkEvent event = (CrossRoomLinkEvent) o;
    int state = event.state;
    // only states 0 and 1 affect the right margin
    if (state != 1 && state != 0) {
      return;
    }
    // In state 1 the margin is cleared unless keepMargin is set; with keepMargin the previous
    // value stays in place.
    if (state == 1) {
      if (!event.keepMargin) {
        spec.rightMargin = 0;
      }
    } else {
      // State 0 first resets the margin to zero. With a right window, it then adds extraMargin to
      // the window width: for example, width 300 and extraMargin 16 give 316.
      spec.rightMargin = 0;
      if (event.hasRightWindow) {
        spec.rightMargin = event.rightWindowWidth + spec.host.extraMargin;
      }
    }
    Logger.debug("NormalInteractDelegateGuidelineSpec", "set rightMargin:" + spec.rightMargin);
    spec.host.getDataChannel().putValue(BarrageAdjustmentEvent.class, spec.rightMargin);
    spec.resolveConstraint(property);
    spec.onVisibilityChanged.invoke(spec.rightMargin > 0);
  }
}
