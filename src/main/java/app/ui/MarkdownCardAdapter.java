/*
 * Wire ProtoAdapter that reads and writes MarkdownCard in protobuf wire format. decode fills a
 * MarkdownCardBuilder tag by tag. encode and encodedSize walk the same five tags in the same
 * order, then add the preserved unknown bytes. redact rebuilds a card with its nested messages
 * redacted and its unknown fields dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MarkdownCardAdapter extends ProtoAdapter<MarkdownCard> {
  public MarkdownCardAdapter() {
    // LENGTH_DELIMITED is the encoding used when a card is embedded as a field of another message.
    super(FieldEncoding.LENGTH_DELIMITED, MarkdownCard.class);
  }

  @Override
  public MarkdownCard decode(ProtoReader reader) throws IOException {
    var builder = new MarkdownCardBuilder();
    // The token from beginMessage must be handed back to endMessage once all fields are read.
    var token = reader.beginMessage();
    Object tag2;
    int nextTag;
    while (true) {
      int tag = reader.nextTag();
      // nextTag returns -1 once the message's bytes are exhausted, which ends the loop.
      if (tag != -1) {
        switch (tag) {
          case 1:
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            builder.raw = (String) STRING.decode(reader);
            continue;
          case 2:
            builder.previewHint = PreviewHintInfo.ADAPTER.decode(reader);
            continue;
          case 3:
            builder.context = (String) STRING.decode(reader);
            continue;
          case 200:
            builder.reqBase = RequestInfo5.ADAPTER.decode(reader);
            continue;
          case 201:
            builder.respBase = ResponseInfo4.ADAPTER.decode(reader);
            continue;
          default:
            // Tags not listed above are kept rather than skipped. The field's wire encoding is
            // peeked, its value is read with the matching raw adapter, and it is stored on the
            // builder so that encode can write it back.
            nextTag = tag;
            tag2 = reader.peekFieldEncoding();
            builder.addUnknownField(nextTag, (FieldEncoding) tag2, ((FieldEncoding) tag2).rawProtoAdapter().decode(reader));
            continue;
        }
      }
      break;
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, MarkdownCard value) throws IOException {
    // Wire's encodeWithTag writes nothing for a null value, so absent fields cost no bytes.
    STRING.encodeWithTag(writer, 1, value.raw);
    PreviewHintInfo.ADAPTER.encodeWithTag(writer, 2, value.preview_hint);
    STRING.encodeWithTag(writer, 3, value.context);
    RequestInfo5.ADAPTER.encodeWithTag(writer, 200, value.req_base);
    ResponseInfo4.ADAPTER.encodeWithTag(writer, 201, value.resp_base);
    // Preserved unknown fields are written last, after the known tags.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(MarkdownCard value) {
    // Sums the same per-tag sizes as encode plus the raw unknown bytes, so a field added to encode
    // must be added here too.
    return STRING.encodedSizeWithTag(1, value.raw)
            + PreviewHintInfo.ADAPTER.encodedSizeWithTag(2, value.preview_hint)
            + STRING.encodedSizeWithTag(3, value.context)
            + RequestInfo5.ADAPTER.encodedSizeWithTag(200, value.req_base)
            + ResponseInfo4.ADAPTER.encodedSizeWithTag(201, value.resp_base)
            + value.unknownFields().size();
  }

  @Override
  public MarkdownCard redact(MarkdownCard value) {
    var builder = value.newBuilder();
    var previewHint = builder.previewHint;
    // Only the nested messages go through their own adapters' redact, and raw and context are kept
    // as they are.
    if (previewHint != null) builder.previewHint = PreviewHintInfo.ADAPTER.redact(previewHint);
    var reqBase = builder.reqBase;
    if (reqBase != null) builder.reqBase = RequestInfo5.ADAPTER.redact(reqBase);
    var respBase = builder.respBase;
    if (respBase != null) builder.respBase = ResponseInfo4.ADAPTER.redact(respBase);
    // Unknown fields are discarded entirely in the redacted copy.
    builder.clearUnknownFields();
    return builder.build();
  }
}
