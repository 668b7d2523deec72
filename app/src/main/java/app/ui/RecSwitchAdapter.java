/*
 * Converts RecSwitch to and from protobuf bytes, with tag 1 as bool enabled and tag 2 as int32
 * rec_level. Sizing and writing go in tag order. decode accepts tags in any order, and a repeated
 * tag keeps its last value because each read assigns the field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RecSwitchAdapter extends ProtoAdapter<RecSwitch> {
  public RecSwitchAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, RecSwitch.class);
  }

  @Override
  public final int encodedSize(RecSwitch recSwitch) {
    // Example: enabled true and rec_level 5 give 2 + 2 = 4 bytes; a negative rec_level takes ten
    // varint bytes as an int32.
    return ProtoAdapter.BOOL.encodedSizeWithTag(1, recSwitch.enabled)
        + ProtoAdapter.INT32.encodedSizeWithTag(2, recSwitch.rec_level)
        + recSwitch.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, RecSwitch recSwitch) throws IOException {
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, recSwitch.enabled);
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, recSwitch.rec_level);
    protoWriter.writeBytes(recSwitch.unknownFields());
  }

  @Override
  public final RecSwitch decode(ProtoReader protoReader) throws IOException {
    RecSwitch recSwitch = new RecSwitch();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        switch (nextTag) {
          case 1:
            recSwitch.enabled = ProtoAdapter.BOOL.decode(protoReader);
            break;
          case 2:
            recSwitch.rec_level = ProtoAdapter.INT32.decode(protoReader);
            break;
          default:
            // Unknown tags are read through and thrown away.
            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            break;
        }
      } else {
        protoReader.endMessage(beginMessage);
        return recSwitch;
      }
    }
  }
}
