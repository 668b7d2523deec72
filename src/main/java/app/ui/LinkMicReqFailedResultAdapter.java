/*
 * Wire codec for the failure envelope. It reads and writes the single tag 1 by delegating to
 * LinkMicReqFailedModel2.ADAPTER and keeps any other tags as unknown fields. decode builds through
 * LinkMicReqFailedResultBuilder, so input lacking tag 1 fails in build().
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicReqFailedResultAdapter extends ProtoAdapter<LinkMicReqFailedResult> {
  public LinkMicReqFailedResultAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicReqFailedResult.class);
  }

  @Override
  public LinkMicReqFailedResult decode(ProtoReader reader) throws IOException {
    LinkMicReqFailedResultBuilder builder = new LinkMicReqFailedResultBuilder();
    long token = reader.beginMessage();
    // Loops until nextTag returns -1. If tag 1 repeats, the last decoded model is kept.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.res = LinkMicReqFailedModel2.ADAPTER.decode(reader); break;
        default: {
          // Unrecognised tags are preserved with their wire encoding, so encode writes them back
          // after res.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter()
              .decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicReqFailedResult value) throws IOException {
    LinkMicReqFailedModel2.ADAPTER.encodeWithTag(writer, 1, value.res);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LinkMicReqFailedResult value) {
    // The size is the tagged nested model plus the raw unknown bytes, matching exactly what encode
    // writes.
    return LinkMicReqFailedModel2.ADAPTER.encodedSizeWithTag(1, value.res)
        + value.unknownFields().size();
  }

  @Override
  public LinkMicReqFailedResult redact(LinkMicReqFailedResult value) {
    LinkMicReqFailedResultBuilder builder = value.newBuilder();
    // Recursively redacts the model, which in turn redacts its error, then drops unknown fields at
    // this level.
    builder.res = LinkMicReqFailedModel2.ADAPTER.redact(builder.res);
    builder.clearUnknownFields();
    return builder.build();
  }
}
