/*
 * Sizes and decodes EarnInfo messages, reading tag 1 as the RichText earn_title, tag 2 as
 * earn_amount and tag 255 as da_info, and skipping every other tag, including 3.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class EarnInfoAdapter extends ProtoAdapter<EarnInfo> {
  public EarnInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, EarnInfo.class);
  }

  @Override
  public int encodedSize(EarnInfo value) {
    // Tag 255 needs a two-byte key because (255 << 3) | 2 = 2042 exceeds one varint byte, so
    // da_info "x" costs 2 + 1 + 1 = 4, while earn_amount "x" costs only 3.
    return RichText.ADAPTER.encodedSizeWithTag(1, value.earn_title) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.earn_amount) + ProtoAdapter.STRING.encodedSizeWithTag(255, value.da_info) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, EarnInfo value) throws IOException {

  }

  @Override
  public EarnInfo decode(ProtoReader reader) throws IOException {
    EarnInfo message = new EarnInfo();
    // The token from beginMessage must be returned to endMessage once nextTag reports the end.
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        message.earn_title = RichText.ADAPTER.decode(reader);
      } else if (nextTag == 2) {
        message.earn_amount = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag != 255) {
        // unknown fields are read and dropped
        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      } else {
        // Only tag 255 reaches this branch; a repeated tag 255 overwrites the earlier da_info.
        message.da_info = ProtoAdapter.STRING.decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
