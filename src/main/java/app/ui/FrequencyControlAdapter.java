/*
 * Converts FrequencyControl to and from protobuf wire data: decode fills a new instance tag by
 * tag, encodedSize predicts the byte count, and encode writes the same fields in tag order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FrequencyControlAdapter extends ProtoAdapter<FrequencyControl> {
  public FrequencyControlAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, FrequencyControl.class);
  }

  @Override
  public FrequencyControl decode(final ProtoReader reader) throws IOException {
    FrequencyControl frequencyControl = new FrequencyControl();
    long _token = reader.beginMessage();
    for (int _tag; (_tag = reader.nextTag()) != -1;) {
      switch (_tag) {
        case 1: frequencyControl.disable_client_frequency_control = ProtoAdapter.BOOL.decode(reader); break;
        case 2: frequencyControl.triggers.add(EventTrigger.ADAPTER.decode(reader)); break;
        default: {
          // Unknown tags are consumed with the adapter for their wire encoding and then dropped,
          // so the next nextTag call starts on a field boundary.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(_token);
    return frequencyControl;
  }

  @Override
  public int encodedSize(final FrequencyControl value) {
    // Example: a true flag and no triggers give 2 bytes, one key byte for the tag-1 varint plus
    // one value byte; an empty list adds nothing.
    return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.disable_client_frequency_control)
         + EventTrigger.ADAPTER.asRepeated().encodedSizeWithTag(2, value.triggers)
         + value.unknownFields().size();
  }

  @Override
  public void encode(final ProtoWriter writer, final FrequencyControl value) throws IOException {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.disable_client_frequency_control);
    EventTrigger.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.triggers);
    writer.writeBytes(value.unknownFields());
  }
}
