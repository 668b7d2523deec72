/*
 * Reads and writes LinkMicStateBody messages, whose one known field, tag 1, holds a
 * LinkMicStateModel2 that is decoded and encoded by that type's own adapter. decode collects
 * fields in a ReturnValueBuilder, and encode writes ret followed by the saved unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ReturnValueAdapter extends ProtoAdapter<LinkMicStateBody> {
  public ReturnValueAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicStateBody.class);
  }

  @Override
  public LinkMicStateBody decode(ProtoReader reader) throws IOException {
    ReturnValueBuilder builder = new ReturnValueBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // No required check follows, so a body without tag 1 builds with ret left null.
        case 1: builder.ret = LinkMicStateModel2.ADAPTER.decode(reader); break;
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
  public void encode(ProtoWriter writer, LinkMicStateBody value) throws IOException {
    // ret may be null, and in that case encodeWithTag writes nothing and encodedSizeWithTag counts
    // 0 for it.
    LinkMicStateModel2.ADAPTER.encodeWithTag(writer, 1, value.ret);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LinkMicStateBody value) {
    return LinkMicStateModel2.ADAPTER.encodedSizeWithTag(1, value.ret)
        + value.unknownFields().size();
  }

  @Override
  public LinkMicStateBody redact(LinkMicStateBody value) {
    ReturnValueBuilder builder = value.newBuilder();
    // The null guard is needed because ret is optional; redaction of the nested model is handed to
    // its adapter.
    if (builder.ret != null) builder.ret = LinkMicStateModel2.ADAPTER.redact(builder.ret);
    builder.clearUnknownFields();
    return builder.build();
  }
}
