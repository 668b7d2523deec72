/*
 * Represents a protobuf message with a required architecture type, container info and resolution,
 * a repeated list of window regions and three optional strings. Serialisation goes through ADAPTER
 * (a SeiLayoutModelAdapter), construction through SeiLayoutModelBuilder, and newBuilder() turns a
 * value back into a builder for editing. equals and hashCode take in every field plus
 * unknownFields, while toString leaves out null strings and an empty window list.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicLayoutSeiLayoutModel2 extends Message<LinkMicLayoutSeiLayoutModel2, SeiLayoutModelBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<LinkMicLayoutSeiLayoutModel2> ADAPTER = new SeiLayoutModelAdapter();

  /**
   * Enum constant offered as the default arch type; neither constructor applies it, so a null
   * arch_type passed in stays null.
   */
  public static final ArchType DEFAULT_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final ArchType arch_type;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.LinkMicLayoutSeiContainerInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LayoutSeiContainerInfo container_info;

  /**
   * Repeated field kept as a list; toString omits it entirely when the list is empty.
   */
  @WireField(
      tag = 3,
      adapter = "link_mic_sdk.proto.LinkMicLayoutMixStreamRegionInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LinkMicLayoutMixStreamRegionInfo> windows_info;

  @WireField(
      tag = 4,
      adapter = "link_mic_sdk.proto.LinkMicLayoutStreamPlayerResolution#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Resolution3 resolution;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String multi_guest_layout_extra;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cohost_layout_extra;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String anchor_link_mic_id;

  public LinkMicLayoutSeiLayoutModel2(ArchType arch_type,
      LayoutSeiContainerInfo container_info,
      List<LinkMicLayoutMixStreamRegionInfo> windows_info, Resolution3 resolution,
      String multi_guest_layout_extra, String cohost_layout_extra,
      String anchor_link_mic_id) {
    this(arch_type, container_info, windows_info, resolution, multi_guest_layout_extra, cohost_layout_extra, anchor_link_mic_id, ByteString.EMPTY);
  }

  public LinkMicLayoutSeiLayoutModel2(ArchType arch_type,
      LayoutSeiContainerInfo container_info,
      List<LinkMicLayoutMixStreamRegionInfo> windows_info, Resolution3 resolution,
      String multi_guest_layout_extra, String cohost_layout_extra,
      String anchor_link_mic_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.arch_type = arch_type;
    this.container_info = container_info;
    // The stored list is whatever ListUtils15.immutableCopyOf returns when given the field name
    // and the caller's list.
    this.windows_info = ListUtils15.immutableCopyOf("windows_info", windows_info);
    this.resolution = resolution;
    this.multi_guest_layout_extra = multi_guest_layout_extra;
    this.cohost_layout_extra = cohost_layout_extra;
    this.anchor_link_mic_id = anchor_link_mic_id;
  }

  @Override
  public int hashCode() {
    // Same cached-hash scheme as the other messages: 0 means not yet computed, and each field is
    // folded in as result * 37 + its hash in declaration order.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // arch_type, container_info, windows_info and resolution are dereferenced directly, so they
      // must be non-null; only the three strings fall back to 0 when null.
      result = result * 37 + arch_type.hashCode();
      result = result * 37 + container_info.hashCode();
      result = result * 37 + windows_info.hashCode();
      result = result * 37 + resolution.hashCode();
      result = result * 37 + (multi_guest_layout_extra != null ? multi_guest_layout_extra.hashCode() : 0);
      result = result * 37 + (cohost_layout_extra != null ? cohost_layout_extra.hashCode() : 0);
      result = result * 37 + (anchor_link_mic_id != null ? anchor_link_mic_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicLayoutSeiLayoutModel2)) return false;
    LinkMicLayoutSeiLayoutModel2 o = (LinkMicLayoutSeiLayoutModel2) other;
    // Required fields and the list are compared with their own equals, so a null in this value's
    // required fields throws; the three optional strings go through ListUtils15.equalsNullSafe
    // instead.
    return unknownFields().equals(o.unknownFields())
        && arch_type.equals(o.arch_type)
        && container_info.equals(o.container_info)
        && windows_info.equals(o.windows_info)
        && resolution.equals(o.resolution)
        && ListUtils15.equalsNullSafe(multi_guest_layout_extra, o.multi_guest_layout_extra)
        && ListUtils15.equalsNullSafe(cohost_layout_extra, o.cohost_layout_extra)
        && ListUtils15.equalsNullSafe(anchor_link_mic_id, o.anchor_link_mic_id);
  }

  @Override
  public SeiLayoutModelBuilder newBuilder() {
    SeiLayoutModelBuilder builder = new SeiLayoutModelBuilder();
    builder.archType = arch_type;
    builder.containerInfo = container_info;
    // The builder's windowsInfo is the result of ListUtils15.mutableCopyOf, not the windows_info
    // field itself.
    builder.windowsInfo = ListUtils15.mutableCopyOf("windows_info", windows_info);
    builder.resolution = resolution;
    builder.multiGuestLayoutExtra = multi_guest_layout_extra;
    builder.cohostLayoutExtra = cohost_layout_extra;
    builder.anchorLinkMicId = anchor_link_mic_id;
    // Unknown fields carry over so that a value rebuilt without changes equals this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // arch_type is always appended first, so the replace below always strips a leading ", "; with
    // one window and no optional strings the text reads LinkMicLayoutSeiLayoutModel{arch_type=…,
    // container_info=…, windows_info=[…], resolution=…}.
    builder.append(", arch_type=").append(arch_type);
    builder.append(", container_info=").append(container_info);
    if (!windows_info.isEmpty()) builder.append(", windows_info=").append(windows_info);
    builder.append(", resolution=").append(resolution);
    if (multi_guest_layout_extra != null) builder.append(", multi_guest_layout_extra=").append(multi_guest_layout_extra);
    if (cohost_layout_extra != null) builder.append(", cohost_layout_extra=").append(cohost_layout_extra);
    if (anchor_link_mic_id != null) builder.append(", anchor_link_mic_id=").append(anchor_link_mic_id);
    return builder.replace(0, 2, "LinkMicLayoutSeiLayoutModel{").append('}').toString();
  }
}
