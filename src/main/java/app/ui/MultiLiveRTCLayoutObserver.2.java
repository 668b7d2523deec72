/*
 * Applies multi-live RTC layout events to a NormalInteractGuidelineSpec. It logs each event and
 * stores it on the spec, then sets the base margin from the guest window width. Finally it reports
 * visibility and re-resolves the layout.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class MultiLiveRTCLayoutObserver extends DataChannelSceneObserver {
  public final NormalInteractGuidelineSpec spec;

  public MultiLiveRTCLayoutObserver(NormalInteractGuidelineSpec spec) {
    super(true);
    this.spec = spec;
  }

  @Override
  public Class<MultiLiveRTCLayoutChannel> getType() {
    return MultiLiveRTCLayoutChannel.class;
  }

  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    LayoutEvent2 event = (LayoutEvent2) o;
    Logger.info(
        "NormalInteractDelegateGuidelineSpec",
        "type: " + event.mode + ", guestCount: " + event.guestCount + ", btmEmptyViewHeight: "
            + event.btmEmptyViewHeight + ", guestWindowWidth: " + event.guestWindowWidth
    );
    spec.layoutEvent = event;
    LayoutMode7 mode = event.mode;
    // FLOATING_FIX always shows, while FLOATING shows only with at least one guest. For example,
    // FLOATING with 0 guests hides, and any other mode hides.
    boolean show = mode == LayoutMode7.FLOATING_FIX || (mode == LayoutMode7.FLOATING && event.guestCount > 0);
    // With no guests the base margin is 0, even if a guest window width is reported.
    spec.baseMargin = event.guestCount > 0 ? event.guestWindowWidth : 0;
    spec.onVisibilityChanged.invoke(show);
    spec.resolveLayout(property);
  }
}
