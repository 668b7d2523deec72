/*
 * Reads and writes LinkMicTaskCallbackMessage in protobuf form: tag 1 holds a LinkMicTask through
 * its own adapter and tag 2 an int64 callback. Decode fills a LinkMicTaskCallbackBuilder, whose
 * build rejects a missing field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicTaskCallbackAdapter extends ProtoAdapter<LinkMicTaskCallbackMessage> {
  public LinkMicTaskCallbackAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicTaskCallbackMessage.class);
  }

  @Override
  public LinkMicTaskCallbackMessage decode(ProtoReader reader) throws IOException {
    LinkMicTaskCallbackBuilder builder = new LinkMicTaskCallbackBuilder();
    long token = reader.beginMessage();
    // Reads tags until nextTag returns -1 at the end of the message; an unrecognized tag is read
    // with the raw adapter for its wire encoding and kept as an unknown field, so encode writes it
    // back out.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.task = LinkMicTask.ADAPTER.decode(reader); break;
        case 2: builder.callback = ProtoAdapter.INT64.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // endMessage takes the token from beginMessage so it closes the same nested message.
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicTaskCallbackMessage value) throws IOException {
    LinkMicTask.ADAPTER.encodeWithTag(writer, 1, value.task);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.callback);
    // Appends the kept unknown field bytes after the known fields.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LinkMicTaskCallbackMessage value) {
    return LinkMicTask.ADAPTER.encodedSizeWithTag(1, value.task)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.callback)
        + value.unknownFields().size();
  }

  @Override
  public LinkMicTaskCallbackMessage redact(LinkMicTaskCallbackMessage value) {
    LinkMicTaskCallbackBuilder builder = value.newBuilder();
    // Only task is redacted; callback is kept as it is and unknown fields are dropped.
    builder.task = LinkMicTask.ADAPTER.redact(builder.task);
    builder.clearUnknownFields();
    return builder.build();
  }
}
