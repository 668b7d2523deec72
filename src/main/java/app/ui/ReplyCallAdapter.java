/*
 * Encodes and decodes ReplyCall, with tag 1 as a ReplyParam and tag 2 as a MoltenFfiInstanceMsg2,
 * each through that type's ADAPTER. decode collects fields into a ReplyCallBuilder and finishes
 * with build, so a payload missing either tag fails there rather than returning a partial value.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ReplyCallAdapter extends ProtoAdapter<ReplyCall> {
  public ReplyCallAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ReplyCall.class);
  }

  @Override
  public ReplyCall decode(ProtoReader reader) throws IOException {
    ReplyCallBuilder builder = new ReplyCallBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.param = ReplyParam.ADAPTER.decode(reader); break;
        case 2: builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Other tags are read raw according to their wire encoding and kept, so re-encoding
          // writes them back after the known fields.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, ReplyCall value) throws IOException {
    ReplyParam.ADAPTER.encodeWithTag(writer, 1, value.param);
    MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.callback);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ReplyCall value) {
    // Has to match what encode writes, because the length prefix an enclosing message writes comes
    // from this sum.
    return ReplyParam.ADAPTER.encodedSizeWithTag(1, value.param)
        + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.callback)
        + value.unknownFields().size();
  }

  @Override
  public ReplyCall redact(ReplyCall value) {
    ReplyCallBuilder builder = value.newBuilder();
    builder.param = ReplyParam.ADAPTER.redact(builder.param);
    builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.callback);
    // Both nested messages are redacted by their own adapters, and unknown fields are cleared.
    builder.clearUnknownFields();
    return builder.build();
  }
}
