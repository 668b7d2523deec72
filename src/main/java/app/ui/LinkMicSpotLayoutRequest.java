/*
 * Represents a protobuf request message with a required architecture type, a required
 * LinkMicLayoutState2, a repeated list of LinkMicSpotInfo2 entries and a required PipelineSource2.
 * LinkMicSpotLayoutRequestAdapter, exposed as ADAPTER, reads and writes it;
 * LinkMicSpotLayoutRequestBuilder builds it and enforces the three required fields; newBuilder()
 * turns a value back into a builder. The nested layout state and spots are messages in their own
 * right, so their own equals, hashCode and toString are used here.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicSpotLayoutRequest extends Message<LinkMicSpotLayoutRequest, LinkMicSpotLayoutRequestBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<LinkMicSpotLayoutRequest> ADAPTER = new LinkMicSpotLayoutRequestAdapter();

  /**
   * Default arch type constant; the constructors do not apply it, so arch_type is stored as given.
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
      adapter = "link_mic_sdk.proto.LinkMicLayoutState#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicLayoutState2 layout_state;

  /**
   * Each tag 3 record on the wire becomes one list element, appended in the order the adapter's
   * decode reads them.
   */
  @WireField(
      tag = 3,
      adapter = "link_mic_sdk.proto.LinkMicSpotInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LinkMicSpotInfo2> spot_list;

  @WireField(
      tag = 4,
      adapter = "link_mic_sdk.proto.PipelineSource#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PipelineSource2 source;

  public LinkMicSpotLayoutRequest(ArchType arch_type, LinkMicLayoutState2 layout_state,
      List<LinkMicSpotInfo2> spot_list, PipelineSource2 source) {
    this(arch_type, layout_state, spot_list, source, ByteString.EMPTY);
  }

  public LinkMicSpotLayoutRequest(ArchType arch_type, LinkMicLayoutState2 layout_state,
      List<LinkMicSpotInfo2> spot_list, PipelineSource2 source, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.arch_type = arch_type;
    this.layout_state = layout_state;
    // spot_list holds the result of ListUtils15.immutableCopyOf for the given list, labelled
    // "spot_list".
    this.spot_list = ListUtils15.immutableCopyOf("spot_list", spot_list);
    this.source = source;
  }

  @Override
  public int hashCode() {
    // Cached hash as in the other messages; all four fields are dereferenced directly, so each
    // must be non-null, and a computed hash of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + arch_type.hashCode();
      result = result * 37 + layout_state.hashCode();
      result = result * 37 + spot_list.hashCode();
      result = result * 37 + source.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicSpotLayoutRequest)) return false;
    LinkMicSpotLayoutRequest o = (LinkMicSpotLayoutRequest) other;
    // layout_state and spot_list compare through their own equals, so two requests match only when
    // the nested messages, including their unknown fields, match too.
    return unknownFields().equals(o.unknownFields())
        && arch_type.equals(o.arch_type)
        && layout_state.equals(o.layout_state)
        && spot_list.equals(o.spot_list)
        && source.equals(o.source);
  }

  @Override
  public LinkMicSpotLayoutRequestBuilder newBuilder() {
    LinkMicSpotLayoutRequestBuilder builder = new LinkMicSpotLayoutRequestBuilder();
    builder.archType = arch_type;
    builder.layoutState = layout_state;
    builder.spotList = ListUtils15.mutableCopyOf("spot_list", spot_list);
    builder.source = source;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", arch_type=").append(arch_type);
    builder.append(", layout_state=").append(layout_state);
    // An empty spot list is left out of the text; the other three fields always appear, and
    // arch_type comes first so the replace below drops its leading ", ".
    if (!spot_list.isEmpty()) builder.append(", spot_list=").append(spot_list);
    builder.append(", source=").append(source);
    return builder.replace(0, 2, "FuncParamsXb1c5fdc12468d9c8{").append('}').toString();
  }
}
