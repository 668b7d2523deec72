/*
 * Sizes and decodes InfoCard3 in protobuf form, reading tag 1 as title, tag 2 as desc and tag 3 as
 * a nested icon handed to Icon3's own adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class InfoCardAdapter3
        extends ProtoAdapter<InfoCard3> {
  public InfoCardAdapter3() {
    super(FieldEncoding.LENGTH_DELIMITED, InfoCard3.class);
  }

  @Override
  public final int encodedSize(InfoCard3 value) {
    // Null fields add zero; the icon's share is its key byte, a length prefix and Icon3.ADAPTER's
    // size of its body.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.desc)
            + Icon3.ADAPTER.encodedSizeWithTag(3, value.icon)
            + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer,
                           InfoCard3 value) {
    // Writes nothing for this message.
  }

  @Override
  public final InfoCard3 decode(ProtoReader reader) throws IOException {
    InfoCard3 message = new InfoCard3();
    long token = reader.beginMessage();
    for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
      switch (tag) {
        case 1:
          message.title = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          message.desc = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          // A second tag 3 replaces the earlier icon rather than merging with it.
          message.icon = Icon3.ADAPTER.decode(reader);
          break;
        default:
          // Other tags are read and discarded so decoding can continue past them.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
