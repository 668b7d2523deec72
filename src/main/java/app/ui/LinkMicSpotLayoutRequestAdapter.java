/*
 * Converts LinkMicSpotLayoutRequest to and from protobuf bytes by handing each field to its own
 * type's adapter: ArchType for tag 1, LinkMicLayoutState2 for tag 2, LinkMicSpotInfo2 in repeated
 * form for tag 3 and PipelineSource2 for tag 4. Decode collects values into a
 * LinkMicSpotLayoutRequestBuilder, and redact runs the nested adapters' redact before dropping
 * this message's unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicSpotLayoutRequestAdapter extends ProtoAdapter<LinkMicSpotLayoutRequest> {
  public LinkMicSpotLayoutRequestAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicSpotLayoutRequest.class);
  }

  @Override
  public int encodedSize(LinkMicSpotLayoutRequest value) {
    return ArchType.ADAPTER.encodedSizeWithTag(1, value.arch_type)
        + LinkMicLayoutState2.ADAPTER.encodedSizeWithTag(2, value.layout_state)
        + LinkMicSpotInfo2.ADAPTER.asRepeated().encodedSizeWithTag(3, value.spot_list)
        + PipelineSource2.ADAPTER.encodedSizeWithTag(4, value.source)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicSpotLayoutRequest value) throws IOException {
    ArchType.ADAPTER.encodeWithTag(writer, 1, value.arch_type);
    LinkMicLayoutState2.ADAPTER.encodeWithTag(writer, 2, value.layout_state);
    LinkMicSpotInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.spot_list);
    PipelineSource2.ADAPTER.encodeWithTag(writer, 4, value.source);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicSpotLayoutRequest decode(ProtoReader reader) throws IOException {
    LinkMicSpotLayoutRequestBuilder builder = new LinkMicSpotLayoutRequestBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          // An arch type number with no matching ArchType constant is kept as an unknown varint
          // under tag 1 so it is written back on encode; archType then stays null and build()
          // throws unless another tag 1 carries a known value.
          try {
            builder.archType = ArchType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 2: {
          builder.layoutState = LinkMicLayoutState2.ADAPTER.decode(reader);
          break;
        }
        case 3: {
          // Each occurrence appends one element, so three spots arrive as three separate tag 3
          // records.
          builder.spotList.add(LinkMicSpotInfo2.ADAPTER.decode(reader));
          break;
        }
        case 4: {
          builder.source = PipelineSource2.ADAPTER.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // build() throws if tag 1, 2 or 4 never set its field.
    return builder.build();
  }

  @Override
  public LinkMicSpotLayoutRequest redact(LinkMicSpotLayoutRequest value) {
    LinkMicSpotLayoutRequestBuilder builder = value.newBuilder();
    // Nested messages are redacted through their own adapters before this message's unknown fields
    // are cleared; for the layout state that clears its unknown fields as well.
    builder.layoutState = LinkMicLayoutState2.ADAPTER.redact(builder.layoutState);
    ListUtils15.redactElements(builder.spotList, LinkMicSpotInfo2.ADAPTER);
    builder.source = PipelineSource2.ADAPTER.redact(builder.source);
    builder.clearUnknownFields();
    return builder.build();
  }
}
