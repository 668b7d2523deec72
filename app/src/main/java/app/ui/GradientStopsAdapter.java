/*
 * Converts GradientStops to and from protobuf bytes, with tag 1 as repeated string colors and tag
 * 2 as repeated float locations. Both lists are written one element at a time. decode adds each
 * element to the matching list as its tag arrives, so tags that alternate between the two lists
 * still leave each list in order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GradientStopsAdapter extends ProtoAdapter<GradientStops> {
  public GradientStopsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, GradientStops.class);
  }

  @Override
  public final int encodedSize(GradientStops gradientStops) {
    // Example: one three-character color and two locations cost (1 + 1 + 3) + 2 × 5 = 15 bytes;
    // empty lists add nothing.
    return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, gradientStops.colors)
        + ProtoAdapter.FLOAT.asRepeated().encodedSizeWithTag(2, gradientStops.locations)
        + gradientStops.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, GradientStops gradientStops) throws IOException {
    ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 1, gradientStops.colors);
    ProtoAdapter.FLOAT.asRepeated().encodeWithTag(protoWriter, 2, gradientStops.locations);
    protoWriter.writeBytes(gradientStops.unknownFields());
  }

  @Override
  public final GradientStops decode(ProtoReader protoReader) throws IOException {
    GradientStops gradientStops = new GradientStops();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        switch (nextTag) {
          case 1:
            gradientStops.colors.add(ProtoAdapter.STRING.decode(protoReader));
            break;
          case 2:
            gradientStops.locations.add(ProtoAdapter.FLOAT.decode(protoReader));
            break;
          default:
            // The skipped value is read to its end, so the next nextTag call starts at a field
            // boundary.
            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            break;
        }
      } else {
        protoReader.endMessage(beginMessage);
        return gradientStops;
      }
    }
  }
}
