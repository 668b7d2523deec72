/*
 * Decodes a TextInputConfig message and computes its encoded size through Wire's ProtoAdapter.
 * decode reads max_length and input_type as 64-bit varints, line_break as a boolean and prefix as
 * a string into a fresh object. encodedSize sums the tagged size of those four fields with the
 * length of unknownFields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class InputLimitAdapter extends ProtoAdapter<TextInputConfig> {
  public InputLimitAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, TextInputConfig.class);
  }

  @Override
  public TextInputConfig decode(ProtoReader reader) throws IOException {
    TextInputConfig value = new TextInputConfig();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          value.max_length = ProtoAdapter.INT64.decode(reader);
          break;
        }
        case 2: {
          value.input_type = ProtoAdapter.INT64.decode(reader);
          break;
        }
        case 3: {
          value.line_break = ProtoAdapter.BOOL.decode(reader);
          break;
        }
        case 4: {
          value.prefix = ProtoAdapter.STRING.decode(reader);
          break;
        }
        default: {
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
  public int encodedSize(TextInputConfig value) {
    // A non-null line_break adds 2 bytes, one key byte and one varint byte, whether it is true or
    // false; a prefix of "ab" under tag 4 adds 1 + 1 + 2 = 4.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.max_length)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.input_type)
        + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.line_break)
        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.prefix) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, TextInputConfig value) throws IOException {
  }

}
