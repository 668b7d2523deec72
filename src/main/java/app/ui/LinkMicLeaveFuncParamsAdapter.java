/*
 * Reads and writes LinkMicLeaveFuncParams as protobuf bytes, delegating param to
 * LinkMicLeaveParam.ADAPTER and callback to MoltenFfiInstanceMsg2.ADAPTER. decode collects fields
 * into a builder whose build() insists only on param. redact recurses into whichever nested
 * messages are present and drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLeaveFuncParamsAdapter extends ProtoAdapter<LinkMicLeaveFuncParams> {
  public LinkMicLeaveFuncParamsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicLeaveFuncParams.class);
  }

  @Override
  public int encodedSize(LinkMicLeaveFuncParams value) {
    // Wire's encodedSizeWithTag counts a null value as 0 bytes, so a message without a callback is
    // sized as tag 1 plus its unknown fields.
    return LinkMicLeaveParam.ADAPTER.encodedSizeWithTag(1, value.param)
        + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.callback)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicLeaveFuncParams value) throws IOException {
    LinkMicLeaveParam.ADAPTER.encodeWithTag(writer, 1, value.param);
    MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.callback);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicLeaveFuncParams decode(ProtoReader reader) throws IOException {
    LinkMicLeaveFuncParamsBuilder builder = new LinkMicLeaveFuncParamsBuilder();
    long token = reader.beginMessage();
    // Tags may arrive in any order, and a repeated tag replaces the value read earlier.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.param = LinkMicLeaveParam.ADAPTER.decode(reader); break;
        case 2: builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader); break;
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
  public LinkMicLeaveFuncParams redact(LinkMicLeaveFuncParams value) {
    LinkMicLeaveFuncParamsBuilder builder = value.newBuilder();
    builder.param = LinkMicLeaveParam.ADAPTER.redact(builder.param);
    // The null check is needed because callback is optional. param needs no check because build()
    // guaranteed it when the message was made.
    if (builder.callback != null) builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.callback);
    builder.clearUnknownFields();
    return builder.build();
  }
}
