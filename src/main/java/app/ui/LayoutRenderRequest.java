/*
 * Immutable protobuf message carrying a required architecture type, a repeated list of changed
 * window infos, an optional new layout extra and a required pipeline source.
 * LayoutRenderRequestAdapter, held in ADAPTER, encodes and decodes it, and
 * LayoutRenderRequestBuilder builds it. The builder's build() rejects a missing arch_type or
 * source but allows new_layout_extra to be null and the window list to be empty. The fields keep
 * the schema's snake_case names, while the builder uses camelCase counterparts that newBuilder()
 * maps across.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LayoutRenderRequest extends Message<LayoutRenderRequest, LayoutRenderRequestBuilder> {
  public static final ProtoAdapter<LayoutRenderRequest> ADAPTER = new LayoutRenderRequestAdapter();

  public static final long serialVersionUID = 0L;

  public static final ArchType DEFAULT_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final ArchType arch_type;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.LinkMicLayoutRenderWindowInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LinkMicLayoutRenderWindowInfo2> changed_windows_info;

  @WireField(
      tag = 3,
      adapter = "link_mic_sdk.proto.LinkMicLayoutExtra#ADAPTER"
  )
  public final LinkMicLayoutExtra2 new_layout_extra;

  @WireField(
      tag = 4,
      adapter = "link_mic_sdk.proto.PipelineSource#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final PipelineSource2 source;

  public LayoutRenderRequest(ArchType arch_type,
                             List<LinkMicLayoutRenderWindowInfo2> changed_windows_info,
                             LinkMicLayoutExtra2 new_layout_extra, PipelineSource2 source) {
    this(arch_type, changed_windows_info, new_layout_extra, source, ByteString.EMPTY);
  }

  public LayoutRenderRequest(ArchType arch_type,
                             List<LinkMicLayoutRenderWindowInfo2> changed_windows_info,
                             LinkMicLayoutExtra2 new_layout_extra, PipelineSource2 source,
                             ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.arch_type = arch_type;
    // The repeated field is stored through ListUtils15.immutableCopyOf, with the field name passed
    // alongside the list.
    this.changed_windows_info = ListUtils15.immutableCopyOf("changed_windows_info", changed_windows_info);
    this.new_layout_extra = new_layout_extra;
    this.source = source;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LayoutRenderRequest)) return false;
    LayoutRenderRequest o = (LayoutRenderRequest) other;
    // The required fields and the list are compared with equals directly, while the optional
    // new_layout_extra, which may be null, goes through ListUtils15.equals.
    return unknownFields().equals(o.unknownFields())
        && arch_type.equals(o.arch_type)
        && changed_windows_info.equals(o.changed_windows_info)
        && ListUtils15.equals(new_layout_extra, o.new_layout_extra)
        && source.equals(o.source);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. Each step
    // multiplies by 37 and adds one field's hash, and a null new_layout_extra adds 0. For example,
    // an unknown-fields hash of 0 with every other field hash 1 gives ((1*37+1)*37+0)*37+1 =
    // 52023.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + arch_type.hashCode();
      result = result * 37 + changed_windows_info.hashCode();
      result = result * 37 + (new_layout_extra != null ? new_layout_extra.hashCode() : 0);
      result = result * 37 + source.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LayoutRenderRequestBuilder newBuilder() {
    LayoutRenderRequestBuilder builder = new LayoutRenderRequestBuilder();
    builder.archType = arch_type;
    // The adapter's redact mutates the builder's changedWindowsInfo in place, so the builder's
    // list is obtained through ListUtils15.copyOf rather than being assigned this message's list
    // directly.
    builder.changedWindowsInfo = ListUtils15.copyOf("changed_windows_info", changed_windows_info);
    builder.newLayoutExtra = new_layout_extra;
    builder.source = source;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", arch_type=").append(arch_type);
    // An empty list and a null optional field are left out of the text, while the required fields
    // are always printed; replace(0, 2, ...) then swaps the leading ", " for the label.
    if (!changed_windows_info.isEmpty()) builder.append(", changed_windows_info=").append(changed_windows_info);
    if (new_layout_extra != null) builder.append(", new_layout_extra=").append(new_layout_extra);
    builder.append(", source=").append(source);
    return builder.replace(0, 2, "FuncParamsXc5258056ae31f52e{").append('}').toString();
  }
}
