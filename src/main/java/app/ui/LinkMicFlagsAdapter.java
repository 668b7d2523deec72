/*
 * Converts LinkMicFlags to and from the protobuf wire format as a length-delimited message. decode
 * collects fields into a LinkMicFlagsBuilder and lets build() reject any missing field. encode and
 * encodedSize walk the same six tags in the same order and append the unknown fields unchanged, so
 * the two must stay in step.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicFlagsAdapter extends ProtoAdapter<LinkMicFlags> {
  public LinkMicFlagsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicFlags.class);
  }

  @Override
  public LinkMicFlags decode(ProtoReader reader) throws IOException {
    LinkMicFlagsBuilder builder = new LinkMicFlagsBuilder();
    long token = reader.beginMessage();
    // Reads tags until the reader reports -1 at the end of this message. If a tag appears twice,
    // its last value wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.isJoiningOrJoinedRtc = ProtoAdapter.BOOL.decode(reader);
          break;
        case 2:
          builder.hadStartInteractive = ProtoAdapter.BOOL.decode(reader);
          break;
        case 3:
          builder.hadSetupLiveCore = ProtoAdapter.BOOL.decode(reader);
          break;
        case 4:
          builder.willStartJoinChannel = ProtoAdapter.BOOL.decode(reader);
          break;
        case 5:
          builder.isLocalFloatLayout = ProtoAdapter.BOOL.decode(reader);
          break;
        case 6:
          // An enum number with no matching constant is stored as an unknown varint field, so
          // re-encoding preserves it. The reason itself stays null, so build() fails unless
          // another tag 6 supplies a known value.
          try {
            builder.finishLinkMicReason = LinkMicSdkFinishReason.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        default: {
          // Unrecognized tags are decoded by their wire encoding and stored, which keeps them for
          // re-encoding and for equality.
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
  public void encode(ProtoWriter writer, LinkMicFlags value) throws IOException {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_joining_or_joined_rtc);
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.had_start_interactive);
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.had_setup_live_core);
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.will_start_join_channel);
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_local_float_layout);
    LinkMicSdkFinishReason.ADAPTER.encodeWithTag(writer, 6, value.finish_link_mic_reason);
    // Unknown fields are written after the known ones as their raw encoded bytes.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LinkMicFlags value) {
    // This must equal the number of bytes encode writes: one term per tag plus the raw
    // unknown-field length.
    return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_joining_or_joined_rtc)
        + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.had_start_interactive)
        + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.had_setup_live_core)
        + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.will_start_join_channel)
        + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_local_float_layout)
        + LinkMicSdkFinishReason.ADAPTER.encodedSizeWithTag(6, value.finish_link_mic_reason)
        + value.unknownFields().size();
  }

  @Override
  public LinkMicFlags redact(LinkMicFlags value) {
    // Only the unknown fields are dropped; all six known values are kept.
    LinkMicFlagsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
