/*
 * Protobuf adapter for ModeratorConfig as a length-delimited message. decode reads the flag with
 * the built-in BOOL adapter and log_provider with the nested adapter into a
 * ModeratorConfigBuilder, keeps unknown tags, and calls build, which fails when either required
 * tag is missing.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ModeratorConfigAdapter extends ProtoAdapter<ModeratorConfig> {
  public ModeratorConfigAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ModeratorConfig.class);
  }

  @Override
  public ModeratorConfig decode(ProtoReader reader) throws IOException {
    ModeratorConfigBuilder builder = new ModeratorConfigBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: builder.enable_multi_guest_moderator = ProtoAdapter.BOOL.decode(reader); break;
        case 2: builder.logProvider = MoltenFfiInstanceMsg2.ADAPTER.decode(reader); break;
        // Other tags are read raw and stored as unknown fields, so encode writes them back after
        // the known ones.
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
  public void encode(ProtoWriter writer, ModeratorConfig value) throws IOException {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_multi_guest_moderator);
    MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.log_provider);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ModeratorConfig value) {
    // Either flag value costs two bytes here, one key byte for tag 1 and one varint byte, matching
    // what encode writes.
    return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_multi_guest_moderator)
        + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.log_provider)
        + value.unknownFields().size();
  }

  @Override
  public ModeratorConfig redact(ModeratorConfig value) {
    ModeratorConfigBuilder builder = value.newBuilder();
    // The flag is kept as is; only log_provider is redacted, and unknown fields are dropped.
    builder.logProvider = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.logProvider);
    builder.clearUnknownFields();
    return builder.build();
  }
}
