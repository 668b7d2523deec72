/*
 * Converts LinkMicFinishChannelFuncParams to and from protobuf bytes by delegating each field to
 * its nested type's ADAPTER. encodedSize and encode visit tag 1, tag 2 and then the raw unknown
 * bytes in the same order, so the reported size matches the bytes written. decode fills a builder,
 * and build() rejects input lacking either field. redact recurses into both nested messages and
 * drops unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicFinishChannelFuncParamsAdapter extends ProtoAdapter<LinkMicFinishChannelFuncParams> {
  public LinkMicFinishChannelFuncParamsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicFinishChannelFuncParams.class);
  }

  @Override
  public int encodedSize(LinkMicFinishChannelFuncParams value) {
    return FinishChannelParam.ADAPTER.encodedSizeWithTag(1, value.param)
        + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.callback)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicFinishChannelFuncParams value) throws IOException {
    FinishChannelParam.ADAPTER.encodeWithTag(writer, 1, value.param);
    MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.callback);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicFinishChannelFuncParams decode(ProtoReader reader) throws IOException {
    LinkMicFinishChannelFuncParamsBuilder builder = new LinkMicFinishChannelFuncParamsBuilder();
    // The token from beginMessage must be handed back to endMessage, which closes this nested
    // message's bounds before build() runs.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.param = FinishChannelParam.ADAPTER.decode(reader); break;
        case 2: builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader); break;
        // Unrecognized tags are read with the raw adapter for their wire encoding and kept.
        // Re-encoding then writes them back after the known fields.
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
  public LinkMicFinishChannelFuncParams redact(LinkMicFinishChannelFuncParams value) {
    LinkMicFinishChannelFuncParamsBuilder builder = value.newBuilder();
    builder.param = FinishChannelParam.ADAPTER.redact(builder.param);
    builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.callback);
    builder.clearUnknownFields();
    return builder.build();
  }
}
