/*
 * Converts ChangeLayoutCall to and from protobuf bytes: tag 1 carries a ChangeLayoutParam and tag
 * 2 a MoltenFfiInstanceMsg2, and each is handled by that type's own ADAPTER. decode fills a
 * ChangeLayoutCallBuilder and finishes with build, so both tags must be present.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ChangeLayoutCallAdapter extends ProtoAdapter<ChangeLayoutCall> {
  public ChangeLayoutCallAdapter() {
    // LENGTH_DELIMITED makes an enclosing message write this one behind a length prefix, which is
    // why encodedSize must match what encode writes exactly.
    super(FieldEncoding.LENGTH_DELIMITED, ChangeLayoutCall.class);
  }

  @Override
  public ChangeLayoutCall decode(ProtoReader reader) throws IOException {
    ChangeLayoutCallBuilder builder = new ChangeLayoutCallBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of the bytes opened by beginMessage; if a tag appears twice,
    // the later value overwrites the earlier one.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.param = ChangeLayoutParam.ADAPTER.decode(reader); break;
        case 2: builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Tags this adapter does not know are read in raw form and kept on the builder, so
          // encode writes them back.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, ChangeLayoutCall value) throws IOException {
    ChangeLayoutParam.ADAPTER.encodeWithTag(writer, 1, value.param);
    MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.callback);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ChangeLayoutCall value) {
    return ChangeLayoutParam.ADAPTER.encodedSizeWithTag(1, value.param)
        + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.callback)
        + value.unknownFields().size();
  }

  @Override
  public ChangeLayoutCall redact(ChangeLayoutCall value) {
    ChangeLayoutCallBuilder builder = value.newBuilder();
    builder.param = ChangeLayoutParam.ADAPTER.redact(builder.param);
    builder.callback = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.callback);
    builder.clearUnknownFields();
    return builder.build();
  }
}
