/*
 * Wire codec for the success envelope. It delegates tag 1 to LinkMicReqSuccessModel2.ADAPTER and
 * keeps other tags as unknown fields. decode goes through LinkMicReqSuccessResultBuilder, so input
 * without tag 1 fails.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicReqSuccessResultAdapter extends ProtoAdapter<LinkMicReqSuccessResult> {
  public LinkMicReqSuccessResultAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicReqSuccessResult.class);
  }

  @Override
  public LinkMicReqSuccessResult decode(ProtoReader reader) throws IOException {
    LinkMicReqSuccessResultBuilder builder = new LinkMicReqSuccessResultBuilder();
    long token = reader.beginMessage();
    // Reads until nextTag returns -1. If tag 1 repeats, the last decoded model is kept.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.res = LinkMicReqSuccessModel2.ADAPTER.decode(reader); break;
        default: {
          // Preserves unrecognised fields so that encode can append them after res.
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
  public void encode(ProtoWriter writer, LinkMicReqSuccessResult value) throws IOException {
    LinkMicReqSuccessModel2.ADAPTER.encodeWithTag(writer, 1, value.res);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LinkMicReqSuccessResult value) {
    // The nested model's size with its tag and length prefix, plus the raw unknown bytes. It must
    // agree with encode.
    return LinkMicReqSuccessModel2.ADAPTER.encodedSizeWithTag(1, value.res)
        + value.unknownFields().size();
  }

  @Override
  public LinkMicReqSuccessResult redact(LinkMicReqSuccessResult value) {
    LinkMicReqSuccessResultBuilder builder = value.newBuilder();
    // Recursively redacts the success model, then clears unknown fields at this level.
    builder.res = LinkMicReqSuccessModel2.ADAPTER.redact(builder.res);
    builder.clearUnknownFields();
    return builder.build();
  }
}
