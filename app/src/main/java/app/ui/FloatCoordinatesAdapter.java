/*
 * Converts FloatCoordinates to and from protobuf bytes, with tag 1 as the repeated float vertical
 * and tag 2 as the float horizontal. encode writes each list element under its own tag. decode
 * appends one element each time tag 1 appears, so the list keeps its wire order even when tag 2
 * comes between elements.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FloatCoordinatesAdapter extends ProtoAdapter<FloatCoordinates> {
  public FloatCoordinatesAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, FloatCoordinates.class);
  }

  @Override
  public final int encodedSize(FloatCoordinates floatCoordinates) {
    // Each float costs one key byte plus four fixed bytes. Three vertical values and one
    // horizontal value give 15 + 5 = 20 bytes, and an empty list adds 0.
    return ProtoAdapter.FLOAT.asRepeated().encodedSizeWithTag(1, floatCoordinates.vertical)
        + ProtoAdapter.FLOAT.encodedSizeWithTag(2, floatCoordinates.horizontal)
        + floatCoordinates.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, FloatCoordinates floatCoordinates) throws IOException {
    ProtoAdapter.FLOAT.asRepeated().encodeWithTag(protoWriter, 1, floatCoordinates.vertical);
    ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 2, floatCoordinates.horizontal);
    protoWriter.writeBytes(floatCoordinates.unknownFields());
  }

  @Override
  public final FloatCoordinates decode(ProtoReader protoReader) throws IOException {
    FloatCoordinates floatCoordinates = new FloatCoordinates();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        switch (nextTag) {
          case 1:
            // This appends rather than assigns, so every tag 1 value is kept, duplicates included.
            floatCoordinates.vertical.add(ProtoAdapter.FLOAT.decode(protoReader));
            break;
          case 2:
            // A second tag 2 replaces the earlier horizontal value.
            floatCoordinates.horizontal = ProtoAdapter.FLOAT.decode(protoReader);
            break;
          default:
            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            break;
        }
      } else {
        protoReader.endMessage(beginMessage);
        return floatCoordinates;
      }
    }
  }
}
