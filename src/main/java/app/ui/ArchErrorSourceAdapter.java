/*
 * Converts ArchErrorSource to and from protobuf wire bytes as a length-delimited message. decode
 * walks tags until the reader reports the end, fills an ArchErrorSourceBuilder and builds it.
 * encode writes tags 1 to 3 in order and then appends any retained unknown bytes. encodedSize must
 * sum the same parts, so that length prefixes written by enclosing messages match the bytes encode
 * emits.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ArchErrorSourceAdapter extends ProtoAdapter<ArchErrorSource> {
  public ArchErrorSourceAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ArchErrorSource.class);
  }

  @Override
  public ArchErrorSource decode(ProtoReader reader) throws IOException {
    ArchErrorSourceBuilder builder = new ArchErrorSourceBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once the bytes bounded by beginMessage are used up; fields may arrive in
    // any order, and a repeated tag overwrites the earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
					try {
						builder.arch_type = ArchType.ADAPTER.decode(reader);
					} catch (ProtoAdapter.EnumConstantNotFoundException e) {
						// An enum number this code does not know is kept as a varint unknown field
						// so it survives re-encoding, but arch_type stays unset and build() then
						// reaches its required-field check.
						builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
					}
          break;
        case 2: builder.error = LinkMicLayoutError.ADAPTER.decode(reader); break;
        case 3: builder.source = PipelineSource2.ADAPTER.decode(reader); break;
        // Unrecognised tags are read with the raw adapter for their wire type and stored, which
        // keeps them for round trips.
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
  public void encode(ProtoWriter writer, ArchErrorSource value) throws IOException {
    ArchType.ADAPTER.encodeWithTag(writer, 1, value.arch_type);
    LinkMicLayoutError.ADAPTER.encodeWithTag(writer, 2, value.error);
    PipelineSource2.ADAPTER.encodeWithTag(writer, 3, value.source);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ArchErrorSource value) {
    return ArchType.ADAPTER.encodedSizeWithTag(1, value.arch_type)
        + LinkMicLayoutError.ADAPTER.encodedSizeWithTag(2, value.error)
        + PipelineSource2.ADAPTER.encodedSizeWithTag(3, value.source)
        + value.unknownFields().size();
  }

  @Override
  public ArchErrorSource redact(ArchErrorSource value) {
    ArchErrorSourceBuilder builder = value.newBuilder();
    builder.error = LinkMicLayoutError.ADAPTER.redact(builder.error);
    builder.source = PipelineSource2.ADAPTER.redact(builder.source);
    builder.clearUnknownFields();
    return builder.build();
  }
}
