/*
 * Protobuf adapter for LinkMicCreateChannelFuncParams, a length-delimited message with a
 * CreateChannelParam2 at tag 1 and a MoltenFfiInstanceMsg2 callback at tag 2. decode collects both
 * into a ParamsWithCallbackBuilder, whose build requires both, so input missing either tag fails
 * to decode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ParamsWithCallbackAdapter extends ProtoAdapter<LinkMicCreateChannelFuncParams> {
  public ParamsWithCallbackAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicCreateChannelFuncParams.class);
  }

  @Override
  public LinkMicCreateChannelFuncParams decode(ProtoReader reader) throws IOException {
    ParamsWithCallbackBuilder builder = new ParamsWithCallbackBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: builder.param = CreateChannelParam2.ADAPTER.decode(reader); break;
        case 2: builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader); break;
        // Unknown tags are read raw by wire encoding and kept for re-encoding.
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
  public void encode(ProtoWriter writer, LinkMicCreateChannelFuncParams value) throws IOException {
    CreateChannelParam2.ADAPTER.encodeWithTag(writer, 1, value.param);
    MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.callback);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LinkMicCreateChannelFuncParams value) {
    // Sum of tag 1, tag 2 and the raw unknown-field bytes; must stay equal to what encode writes
    // so that length prefixes are correct.
    return CreateChannelParam2.ADAPTER.encodedSizeWithTag(1, value.param)
        + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.callback)
        + value.unknownFields().size();
  }

  @Override
  public LinkMicCreateChannelFuncParams redact(LinkMicCreateChannelFuncParams value) {
    ParamsWithCallbackBuilder builder = value.newBuilder();
    builder.param = CreateChannelParam2.ADAPTER.redact(builder.param);
    // callback is redacted without a null check, relying on build having required it; unknown
    // fields are then dropped.
    builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.callback);
    builder.clearUnknownFields();
    return builder.build();
  }
}
