/*
 * Immutable Wire protobuf message that groups five required values: a parent container info (tag
 * 1), a LayoutTypeContainerRectConfig (tag 2), a LinkMicLayoutScene2 enum (tag 3), a refresh flag
 * (tag 4) and a BizPipelineSource2 (tag 5). LinkMicLayoutParamsBuilder2.build() and the shared
 * ADAPTER create instances, and newBuilder() copies one back for edits. The nested rect config is
 * encoded by its own adapter inside tag 2. equals and the cached hashCode cover all five fields
 * and the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLayoutParams2 extends Message<LinkMicLayoutParams2, LinkMicLayoutParamsBuilder2> {
  public static final ProtoAdapter<LinkMicLayoutParams2> ADAPTER = new LinkMicLayoutParamsAdapter2();

  /**
   * Default scene and refresh values are declared here. build() does not fill them in, so a
   * builder with a null scene or null refresh flag still fails.
   */
  public static final LinkMicLayoutScene2 DEFAULT_LAYOUT_SCENE = LinkMicLayoutScene2.VAR_LINK_MIC_LAYOUT_SCENE_IN_ROOM;

  public static final Boolean DEFAULT_REFRESH_LAYOUT = Boolean.FALSE;

  public static final long serialVersionUID = 0;

  @WireField(adapter = "link_mic_sdk.proto.LayoutTypeContainerRectConfig#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
  public final LayoutTypeContainerRectConfig container_rect_config;

  @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutScene#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
  public final LinkMicLayoutScene2 layout_scene;

  @WireField(adapter = "link_mic_sdk.proto.BizPipelineSource#ADAPTER", label = WireField.Label.REQUIRED, tag = 5)
  public final BizPipelineSource2 biz_source;

  @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutParentContainerInfo#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
  public final LinkMicLayoutParentContainerInfo2 parent_container_info;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 4)
  public final Boolean refresh_layout;

  /**
   * Convenience form with no unknown fields. Arguments follow tag order 1 to 5, not the order in
   * which the fields are declared.
   */
  public LinkMicLayoutParams2(LinkMicLayoutParentContainerInfo2 linkMicLayoutParentContainerInfo, LayoutTypeContainerRectConfig layoutTypeContainerRectConfig, LinkMicLayoutScene2 linkMicLayoutScene, Boolean refreshLayout, BizPipelineSource2 bizPipelineSource) {
    this(linkMicLayoutParentContainerInfo, layoutTypeContainerRectConfig, linkMicLayoutScene, refreshLayout, bizPipelineSource, ByteString.EMPTY);
  }

  public LinkMicLayoutParams2(LinkMicLayoutParentContainerInfo2 linkMicLayoutParentContainerInfo, LayoutTypeContainerRectConfig layoutTypeContainerRectConfig, LinkMicLayoutScene2 linkMicLayoutScene, Boolean refreshLayout, BizPipelineSource2 bizPipelineSource, ByteString byteString) {
    super(ADAPTER, byteString);
    this.parent_container_info = linkMicLayoutParentContainerInfo;
    this.container_rect_config = layoutTypeContainerRectConfig;
    this.layout_scene = linkMicLayoutScene;
    this.refresh_layout = refreshLayout;
    this.biz_source = bizPipelineSource;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof LinkMicLayoutParams2)) {
      return false;
    }
    LinkMicLayoutParams2 linkMicLayoutParams2 = (LinkMicLayoutParams2) obj;
    // Every field is dereferenced without a null check, so all five must be set, as build()
    // requires.
    if (!unknownFields().equals(linkMicLayoutParams2.unknownFields()) || !this.parent_container_info.equals(linkMicLayoutParams2.parent_container_info) || !this.container_rect_config.equals(linkMicLayoutParams2.container_rect_config) || !this.layout_scene.equals(linkMicLayoutParams2.layout_scene) || !this.refresh_layout.equals(linkMicLayoutParams2.refresh_layout) || !this.biz_source.equals(linkMicLayoutParams2.biz_source)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and 0 means it has not been computed yet.
    int i = this.hashCode;
    if (i != 0) {
      return i;
    }
    // Each step multiplies by 37 and adds the next hash in tag order. For example, unknown hash 1
    // and field hashes 2 to 6 give ((((1*37+2)*37+3)*37+4)*37+5)*37+6 = 73324603.
    int hashCode = (((((((((unknownFields().hashCode() * 37) + this.parent_container_info.hashCode()) * 37) + this.container_rect_config.hashCode()) * 37) + this.layout_scene.hashCode()) * 37) + this.refresh_layout.hashCode()) * 37) + this.biz_source.hashCode();
    this.hashCode = hashCode;
    return hashCode;
  }

  @Override
  public LinkMicLayoutParamsBuilder2 newBuilder() {
    LinkMicLayoutParamsBuilder2 linkMicLayoutParamsBuilder2 = new LinkMicLayoutParamsBuilder2();
    linkMicLayoutParamsBuilder2.parentContainerInfo = this.parent_container_info;
    linkMicLayoutParamsBuilder2.containerRectConfig = this.container_rect_config;
    linkMicLayoutParamsBuilder2.layoutScene = this.layout_scene;
    linkMicLayoutParamsBuilder2.refreshLayout = this.refresh_layout;
    linkMicLayoutParamsBuilder2.bizSource = this.biz_source;
    // Keeping the unknown fields lets them survive an edit-and-rebuild round trip.
    linkMicLayoutParamsBuilder2.addUnknownFields(unknownFields());
    return linkMicLayoutParamsBuilder2;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(", parent_container_info=");
    sb.append(this.parent_container_info);
    sb.append(", container_rect_config=");
    sb.append(this.container_rect_config);
    sb.append(", layout_scene=");
    sb.append(this.layout_scene);
    sb.append(", refresh_layout=");
    sb.append(this.refresh_layout);
    sb.append(", biz_source=");
    sb.append(this.biz_source);
    // Replaces the leading ", " with the literal prefix string shown, then closes the text with a
    // brace.
    sb.replace(0, 2, "FuncParamsXa01b37f3dee27e65{");
    sb.append('}');
    return sb.toString();
  }
}
