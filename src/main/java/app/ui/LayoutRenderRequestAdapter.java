/*
 * Converts LayoutRenderRequest to and from protobuf wire format. decode walks the tags of one
 * length-delimited message into a LayoutRenderRequestBuilder and finishes with build(), so input
 * lacking tag 1 or tag 4 fails there. encode writes tags 1 to 4 in order and then the preserved
 * unknown bytes, and encodedSize sums the same parts so the two agree.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LayoutRenderRequestAdapter extends ProtoAdapter<LayoutRenderRequest> {
  public LayoutRenderRequestAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LayoutRenderRequest.class);
  }

  @Override
  public LayoutRenderRequest decode(ProtoReader reader) throws IOException {
    LayoutRenderRequestBuilder builder = new LayoutRenderRequestBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          try {
            builder.archType = ArchType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An arch type number with no matching enum constant is kept as an unknown varint
            // under tag 1 instead of failing; archType stays unset, so unless a later tag 1
            // decodes, build() reports arch_type as missing.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 2:
          // Each occurrence of tag 2 appends one window info, so the list keeps wire order.
          builder.changedWindowsInfo.add(LinkMicLayoutRenderWindowInfo2.ADAPTER.decode(reader));
          break;
        case 3:
          builder.newLayoutExtra = LinkMicLayoutExtra2.ADAPTER.decode(reader);
          break;
        case 4:
          builder.source = PipelineSource2.ADAPTER.decode(reader);
          break;
        default: {
          // Any other tag is read raw by its wire type and stored, so it survives re-encoding.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, LayoutRenderRequest value) throws IOException {
    ArchType.ADAPTER.encodeWithTag(writer, 1, value.arch_type);
    // asRepeated() writes each element as its own tag-2 record, so an empty list writes nothing.
    LinkMicLayoutRenderWindowInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.changed_windows_info);
    LinkMicLayoutExtra2.ADAPTER.encodeWithTag(writer, 3, value.new_layout_extra);
    PipelineSource2.ADAPTER.encodeWithTag(writer, 4, value.source);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LayoutRenderRequest value) {
    return ArchType.ADAPTER.encodedSizeWithTag(1, value.arch_type)
        + LinkMicLayoutRenderWindowInfo2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.changed_windows_info)
        + LinkMicLayoutExtra2.ADAPTER.encodedSizeWithTag(3, value.new_layout_extra)
        + PipelineSource2.ADAPTER.encodedSizeWithTag(4, value.source)
        + value.unknownFields().size();
  }

  @Override
  public LayoutRenderRequest redact(LayoutRenderRequest value) {
    // The adapters' redact is applied to each window info, to the extra when present and to the
    // source, while arch_type is kept and unknown fields are dropped.
    LayoutRenderRequestBuilder builder = value.newBuilder();
    ListUtils15.redactElements(builder.changedWindowsInfo, LinkMicLayoutRenderWindowInfo2.ADAPTER);
    if (builder.newLayoutExtra != null) builder.newLayoutExtra = LinkMicLayoutExtra2.ADAPTER.redact(builder.newLayoutExtra);
    builder.source = PipelineSource2.ADAPTER.redact(builder.source);
    builder.clearUnknownFields();
    return builder.build();
  }
}
