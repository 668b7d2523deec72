/*
 * Builds a screen element group by registering children in a fixed order. First come a fling
 * duration holder keyed by bgGroupOne and the bgGroupTwo id. Then come five alpha specs, all built
 * on the same host, and each decides on its own whether an event concerns it.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.MultiElementSpecImplKt;

public final class BgGroupSpec extends ExtendedScreenElementGroup {
  public BgGroupSpec(LayerContext host) {
    super(host);
    MultiElementSpecImplKt.element(this, new FlingDurationHolder(BgGroupIds.bgGroupOne));
    MultiElementSpecImplKt.element(this, BgGroupIds.bgGroupTwo);
    MultiElementSpecImplKt.element(this, new LiveRoomAlphaSpec(host));
    MultiElementSpecImplKt.element(this, new GiftTrayAlphaFadeSpec(host));
    MultiElementSpecImplKt.element(this, new CommonWidgetAlphaSpec(host));
    MultiElementSpecImplKt.element(this, new StickerPanelAlphaSpec(host));
    MultiElementSpecImplKt.element(this, new BeautyPanelAlphaSpec(host));
  }
}
