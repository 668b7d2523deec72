/*
 * Reads and writes ProviderMessage as a length-delimited protobuf message. decode fills a
 * ProviderMessageBuilder from tag 1 and then builds, so input lacking tag 1 fails; encode writes
 * the provider then the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProviderMessageAdapter extends ProtoAdapter<ProviderMessage> {
  public ProviderMessageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ProviderMessage.class);
  }

  @Override
  public ProviderMessage decode(ProtoReader reader) throws IOException {
    ProviderMessageBuilder builder = new ProviderMessageBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: builder.provider = MoltenFfiInstanceMsg2.ADAPTER.decode(reader); break;
        // Any other tag is read raw with its own encoding and kept as an unknown field for later
        // re-encoding.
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
  public void encode(ProtoWriter writer, ProviderMessage value) throws IOException {
    MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 1, value.provider);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ProviderMessage value) {
    // Must match encode exactly: the tagged provider plus the raw unknown-field byte count.
    return MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(1, value.provider)
        + value.unknownFields().size();
  }

  @Override
  public ProviderMessage redact(ProviderMessage value) {
    ProviderMessageBuilder builder = value.newBuilder();
    builder.provider = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.provider);
    // Redaction removes all unknown fields after redacting provider.
    builder.clearUnknownFields();
    return builder.build();
  }
}
