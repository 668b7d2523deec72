/*
 * Wire adapter that serializes and parses DurationPrecisions, four double fields under tags 1 to
 * 4. encode writes the fields in tag order and then appends the value's unknownFields bytes.
 * encodedSize must total exactly those bytes, because a parent message writes it as the length
 * prefix before calling encode. decode rebuilds a fresh instance field by field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class DurationPrecisionAdapter extends ProtoAdapter<DurationPrecisions> {
  public DurationPrecisionAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, DurationPrecisions.class);
  }

  @Override
  public int encodedSize(DurationPrecisions value) {
    // Doubles are fixed 64-bit, so each set field costs 1 key byte plus 8. With all four set that
    // is 36 bytes before unknown fields.
    return DOUBLE.encodedSizeWithTag(1, value.duration_precision)
        + DOUBLE.encodedSizeWithTag(2, value.shoot_duration_precision)
        + DOUBLE.encodedSizeWithTag(3, value.audition_duration_precision)
        + DOUBLE.encodedSizeWithTag(4, value.video_duration_precision)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, DurationPrecisions value) throws IOException {
    DOUBLE.encodeWithTag(writer, 1, value.duration_precision);
    DOUBLE.encodeWithTag(writer, 2, value.shoot_duration_precision);
    DOUBLE.encodeWithTag(writer, 3, value.audition_duration_precision);
    DOUBLE.encodeWithTag(writer, 4, value.video_duration_precision);
    // Unknown bytes are appended raw and already carry their own tags, so no key is written for
    // them here.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public DurationPrecisions decode(ProtoReader reader) throws IOException {
    DurationPrecisions value = new DurationPrecisions();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1: value.duration_precision = DOUBLE.decode(reader); break;
        case 2: value.shoot_duration_precision = DOUBLE.decode(reader); break;
        case 3: value.audition_duration_precision = DOUBLE.decode(reader); break;
        case 4: value.video_duration_precision = DOUBLE.decode(reader); break;
        default: {
          // Skip unknown field
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }
}
