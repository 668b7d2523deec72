/*
 * Mutable builder for LinkMicLayoutParams2. LinkMicLayoutParamsAdapter2.decode or newBuilder()
 * fills its five public fields, and build() creates the immutable message only when every field is
 * present, carrying along any unknown fields added through the inherited methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicLayoutParamsBuilder2 extends Message.Builder<LinkMicLayoutParams2, LinkMicLayoutParamsBuilder2> {
  public LayoutTypeContainerRectConfig containerRectConfig;

  public BizPipelineSource2 bizSource;

  public LinkMicLayoutParentContainerInfo2 parentContainerInfo;

  public Boolean refreshLayout;

  public LinkMicLayoutScene2 layoutScene;

  @Override
  public final LinkMicLayoutParams2 build() {
    LinkMicLayoutParentContainerInfo2 linkMicLayoutParentContainerInfo2 = this.parentContainerInfo;
    // The check runs in tag order. The default scene and refresh values from LinkMicLayoutParams2
    // are not applied here, so leaving either field null counts as missing.
    if (linkMicLayoutParentContainerInfo2 == null || this.containerRectConfig == null || this.layoutScene == null || this.refreshLayout == null || this.bizSource == null) {
      // The field wire names are passed with their values. If checkRequired returns, `throw null`
      // raises a NullPointerException, so build never returns an incomplete message.
      ListUtils15.checkRequired(linkMicLayoutParentContainerInfo2, "parent_container_info", this.containerRectConfig, "container_rect_config", this.layoutScene, "layout_scene", this.refreshLayout, "refresh_layout", this.bizSource, "biz_source");
      throw null;
    }
    return new LinkMicLayoutParams2(this.parentContainerInfo, this.containerRectConfig, this.layoutScene, this.refreshLayout, this.bizSource, buildUnknownFields());
  }
}
