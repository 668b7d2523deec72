/*
 * Reads and writes RunnableParams as a length-delimited message whose only known tag is 1. Other
 * tags are carried as unknown fields, and decode ends by building through RunnableParamsBuilder,
 * which requires tag 1.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RunnableParamsAdapter extends ProtoAdapter<RunnableParams> {
  public RunnableParamsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, RunnableParams.class);
  }

  @Override public int encodedSize(RunnableParams value) {
    // Example: runnable 5 encodes as 1 tag byte + 1 varint byte = 2. A value of 300 takes 3 bytes,
    // and any negative value takes 11.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.runnable) + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, RunnableParams value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.runnable);
    writer.writeBytes(value.unknownFields());
  }

  @Override public RunnableParams decode(ProtoReader reader) throws IOException {
    RunnableParamsBuilder builder = new RunnableParamsBuilder();
    long token = reader.beginMessage();
    // Loops until nextTag returns -1. If tag 1 repeats, the last value wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.runnable = ProtoAdapter.INT64.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // The message is closed before build, which throws if tag 1 never appeared.
    reader.endMessage(token);
    return builder.build();
  }

  @Override public RunnableParams redact(RunnableParams value) {
    RunnableParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
