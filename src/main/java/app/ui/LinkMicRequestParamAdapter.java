/*
 * Wire adapter for LinkMicRequestWithCallback: a nested LinkMicRequest2 at tag 1 and an int64
 * callback at tag 2. decode fills a LinkMicRequestParamBuilder, whose build requires both fields.
 * encode and encodedSize cover the same two tags in order. redact redacts the nested request and
 * drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicRequestParamAdapter extends ProtoAdapter {
  public LinkMicRequestParamAdapter() {
    // The adapter is registered for LinkMicRequestWithCallback, and decode produces that type
    // through LinkMicRequestParamBuilder.
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicRequestWithCallback.class);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    LinkMicRequestParamBuilder builder = new LinkMicRequestParamBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.request = LinkMicRequest2.ADAPTER.decode(reader); break;
        // The callback is read as an int64 varint into a Long. A repeated tag keeps the last
        // value.
        case 2: builder.callback = ProtoAdapter.INT64.decode(reader); break;
        // Unrecognised tags are kept as unknown fields in their raw wire encoding.
        default: {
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
  public void encode(ProtoWriter writer, Object o) throws IOException {
    LinkMicRequestWithCallback value = (LinkMicRequestWithCallback) o;
    LinkMicRequest2.ADAPTER.encodeWithTag(writer, 1, value.request);
    // Unknown fields follow the two known fields, so encodedSize must add their byte count as
    // well.
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.callback);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(Object o) {
    LinkMicRequestWithCallback value = (LinkMicRequestWithCallback) o;
    return LinkMicRequest2.ADAPTER.encodedSizeWithTag(1, value.request)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.callback)
        + value.unknownFields().size();
  }

  @Override
  public Object redact(Object o) {
    LinkMicRequestParamBuilder builder = ((LinkMicRequestWithCallback) o).newBuilder();
    // The nested request is redacted through its own adapter. The callback number is kept as it
    // is.
    builder.request = LinkMicRequest2.ADAPTER.redact(builder.request);
    builder.clearUnknownFields();
    return builder.build();
  }
}
