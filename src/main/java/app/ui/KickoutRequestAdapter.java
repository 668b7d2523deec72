/*
 * Protobuf adapter for KickoutRequest as a length-delimited message. decode fills a
 * ParamCallbackBuilder from tags 1 and 2, keeps other tags as unknown fields and then builds;
 * encode and encodedSize must agree byte for byte.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class KickoutRequestAdapter extends ProtoAdapter<KickoutRequest> {
  public KickoutRequestAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, KickoutRequest.class);
  }

  @Override
  public KickoutRequest decode(ProtoReader reader) throws IOException {
    ParamCallbackBuilder builder = new ParamCallbackBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: builder.param = LinkMicKickoutParam2.ADAPTER.decode(reader); break;
        case 2: builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader); break;
        // Unrecognized tags are decoded raw by their wire encoding and stored, so re-encoding
        // preserves them.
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
  public void encode(ProtoWriter writer, KickoutRequest value) throws IOException {
    LinkMicKickoutParam2.ADAPTER.encodeWithTag(writer, 1, value.param);
    // Wire's encodeWithTag writes nothing for a null value, so an absent callback adds no bytes
    // here and zero to encodedSize.
    MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.callback);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(KickoutRequest value) {
    return LinkMicKickoutParam2.ADAPTER.encodedSizeWithTag(1, value.param)
        + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.callback)
        + value.unknownFields().size();
  }

  @Override
  public KickoutRequest redact(KickoutRequest value) {
    ParamCallbackBuilder builder = value.newBuilder();
    builder.param = LinkMicKickoutParam2.ADAPTER.redact(builder.param);
    // Only a present callback is redacted, while param is redacted every time; unknown fields are
    // then cleared.
    if (builder.callback != null) builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.callback);
    builder.clearUnknownFields();
    return builder.build();
  }
}
