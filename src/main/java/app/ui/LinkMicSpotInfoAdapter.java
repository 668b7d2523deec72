/*
 * Converts LinkMicSpotInfo2 to and from the protobuf wire format, using tags 1 to 5 for its
 * fields. decode fills a LinkMicSpotInfoBuilder and then builds it. encode and encodedSize go
 * through the same fields in the same tag order. redact returns a copy whose nested identity is
 * redacted and whose unknown fields are dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * [业务透传，单个位置上麦成员信息]
 */
public final class LinkMicSpotInfoAdapter extends ProtoAdapter<LinkMicSpotInfo2> {
  public LinkMicSpotInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicSpotInfo2.class);
  }

  @Override
  public LinkMicSpotInfo2 decode(ProtoReader reader) throws IOException {
    LinkMicSpotInfoBuilder builder = new LinkMicSpotInfoBuilder();
    // The token from beginMessage must be passed to endMessage after all tags are read; this
    // closes the length-delimited scope of this message.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A repeated tag overwrites the earlier value, so the last occurrence wins. If tag 1 never
        // appears, build throws.
        case 1: builder.spot_id = INT64.decode(reader); break;
        case 2: builder.pos_identity = LinkMicPosIdentity.ADAPTER.decode(reader); break;
        case 3: builder.multi_guest_spot_extra = STRING.decode(reader); break;
        case 4: builder.cohost_spot_extra = STRING.decode(reader); break;
        case 5: builder.multi_guest_spot_non_sei_extra = STRING.decode(reader); break;
        default: {
          // Unrecognised tags are read with the raw adapter for their wire encoding and kept, so
          // encode can write them back unchanged.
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
  public void encode(ProtoWriter writer, LinkMicSpotInfo2 value) throws IOException {
    // encodeWithTag writes nothing for a null value, so absent optional fields produce no bytes.
    INT64.encodeWithTag(writer, 1, value.spot_id);
    LinkMicPosIdentity.ADAPTER.encodeWithTag(writer, 2, value.pos_identity);
    STRING.encodeWithTag(writer, 3, value.multi_guest_spot_extra);
    STRING.encodeWithTag(writer, 4, value.cohost_spot_extra);
    STRING.encodeWithTag(writer, 5, value.multi_guest_spot_non_sei_extra);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LinkMicSpotInfo2 value) {
    // Must add up to exactly what encode writes, field by field, because the length prefix of an
    // enclosing message is taken from this size.
    return INT64.encodedSizeWithTag(1, value.spot_id)
        + LinkMicPosIdentity.ADAPTER.encodedSizeWithTag(2, value.pos_identity)
        + STRING.encodedSizeWithTag(3, value.multi_guest_spot_extra)
        + STRING.encodedSizeWithTag(4, value.cohost_spot_extra)
        + STRING.encodedSizeWithTag(5, value.multi_guest_spot_non_sei_extra)
        + value.unknownFields().size();
  }

  @Override
  public LinkMicSpotInfo2 redact(LinkMicSpotInfo2 value) {
    LinkMicSpotInfoBuilder builder = value.newBuilder();
    if (builder.pos_identity != null) builder.pos_identity = LinkMicPosIdentity.ADAPTER.redact(builder.pos_identity);
    // Only the nested identity is redacted; the three strings are copied unchanged.
    builder.clearUnknownFields();
    return builder.build();
  }
}
