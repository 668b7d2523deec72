/*
 * Builds a screen element group in a fixed order. It registers a GroupKeySpec keyed by groupOne
 * and the groupTwo id. It then adds a container alpha spec followed by four alpha specs that all
 * share the same host.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.MultiElementSpecImplKt;

public final class GroupSpec extends ExtendedScreenElementGroup {
  public GroupSpec(LayerContext host) {
    super(host);
    MultiElementSpecImplKt.element(this, new GroupKeySpec(GroupIds.groupOne));
    MultiElementSpecImplKt.element(this, GroupIds.groupTwo);
    MultiElementSpecImplKt.element(this, new ContainerAlphaSpec(host));
    MultiElementSpecImplKt.element(this, new GiftTrayAlphaFadeSpec(host));
    MultiElementSpecImplKt.element(this, new CommonWidgetAlphaSpec(host));
    MultiElementSpecImplKt.element(this, new StickerPanelAlphaSpec(host));
    MultiElementSpecImplKt.element(this, new BeautyPanelAlphaSpec(host));
  }
}
