/*
 * Converts LinkMicLeaveGroupFuncParams to and from protobuf bytes. encodedSize and encode both
 * visit tag 1, tag 2 and then the raw unknown bytes, so the size and the output agree. decode
 * fills a builder until nextTag reports -1, and build() rejects input lacking param. redact
 * recurses into the nested messages present and clears unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLeaveGroupFuncParamsAdapter extends ProtoAdapter<LinkMicLeaveGroupFuncParams> {
  public LinkMicLeaveGroupFuncParamsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicLeaveGroupFuncParams.class);
  }

  @Override
  public int encodedSize(LinkMicLeaveGroupFuncParams value) {
    return LinkMicLeaveGroupParam2.ADAPTER.encodedSizeWithTag(1, value.param)
        + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.callback)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicLeaveGroupFuncParams value) throws IOException {
    LinkMicLeaveGroupParam2.ADAPTER.encodeWithTag(writer, 1, value.param);
    // A null callback writes nothing, since Wire's encodeWithTag skips null values.
    MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.callback);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicLeaveGroupFuncParams decode(ProtoReader reader) throws IOException {
    LinkMicLeaveGroupFuncParamsBuilder builder = new LinkMicLeaveGroupFuncParamsBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.param = LinkMicLeaveGroupParam2.ADAPTER.decode(reader); break;
        case 2: builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader); break;
        default: {
          // Unknown tags are decoded with the raw adapter that matches their wire encoding and
          // stored on the builder, so they survive a decode and re-encode round trip.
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
  public LinkMicLeaveGroupFuncParams redact(LinkMicLeaveGroupFuncParams value) {
    LinkMicLeaveGroupFuncParamsBuilder builder = value.newBuilder();
    builder.param = LinkMicLeaveGroupParam2.ADAPTER.redact(builder.param);
    // Guarded because callback is optional and may be null.
    if (builder.callback != null) builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.callback);
    builder.clearUnknownFields();
    return builder.build();
  }
}
