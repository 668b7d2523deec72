/*
 * Reads an InstallmentInfo4 from protobuf wire data and reports its encoded size, using Wire's
 * ProtoAdapter base class. decode walks the tagged fields of one length-delimited message and
 * fills a fresh object, handing field 2 to TemplateText2.ADAPTER as a nested message. encodedSize
 * sums each field's tagged size plus the bytes held in unknownFields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class InstallmentTextAdapter extends ProtoAdapter<InstallmentInfo4> {
  public InstallmentTextAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, InstallmentInfo4.class);
  }

  @Override
  public InstallmentInfo4 decode(ProtoReader reader) throws IOException {
    InstallmentInfo4 value = new InstallmentInfo4();
    long token = reader.beginMessage();
    // nextTag returns -1 once this message's bytes are used up, which ends the loop; a tag seen
    // twice overwrites the value read earlier.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          value.sub_text_type = ProtoAdapter.INT32.decode(reader);
          break;
        }
        case 2: {
          value.rich_text = TemplateText2.ADAPTER.decode(reader);
          break;
        }
        case 3: {
          value.installment_tenure = ProtoAdapter.STRING.decode(reader);
          break;
        }
        default: {
          // Any other tag is read according to its wire type and dropped, so the reader stays
          // aligned on the next field.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override
  public int encodedSize(InstallmentInfo4 value) {
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.sub_text_type)
        + TemplateText2.ADAPTER.encodedSizeWithTag(2, value.rich_text)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.installment_tenure) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, InstallmentInfo4 value) throws IOException {
  }

}
