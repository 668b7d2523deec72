/*
 * Reads and writes EffectInfo4, with type on tag 1 and effect on tag 2. decode fills a fresh
 * instance directly. encodedSize and encode follow the same tag order and then add the
 * unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class EffectInfoAdapter2 extends ProtoAdapter<EffectInfo4> {
  public EffectInfoAdapter2() {
    super(FieldEncoding.LENGTH_DELIMITED, EffectInfo4.class);
  }

  @Override
  public final EffectInfo4 decode(ProtoReader reader) throws IOException {
    EffectInfo4 value = new EffectInfo4();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A later tag 1 overwrites an earlier one, and the same holds for tag 2.
        case 1: value.type = ProtoAdapter.INT32.decode(reader); break;
        case 2: value.effect = ProtoAdapter.INT32.decode(reader); break;
        default: {
          // Unknown fields are read and discarded.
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
  public final int encodedSize(EffectInfo4 value) {
    // Null fields add 0. Negative INT32 values are sign-extended to 64 bits, so type = -1 costs 1
    // + 10 = 11 bytes.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
        + ProtoAdapter.INT32.encodedSizeWithTag(2, value.effect)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, EffectInfo4 value) throws IOException {
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.effect);
    writer.writeBytes(value.unknownFields());
  }
}
