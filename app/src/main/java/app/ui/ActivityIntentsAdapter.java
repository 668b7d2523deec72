/*
 * Converts ActivityIntents to and from the protobuf wire format. decode walks tags 1 to 3 into a
 * fresh message, encode writes the same tags in order, and encodedSize adds up their sizes plus
 * any stored unknown-field bytes. Null optional fields are skipped by Wire's encodeWithTag and add
 * zero size.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ActivityIntentsAdapter extends ProtoAdapter<ActivityIntents> {
  public ActivityIntentsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ActivityIntents.class);
  }

  @Override
  public ActivityIntents decode(ProtoReader reader) throws IOException {
    ActivityIntents message = new ActivityIntents();
    // endMessage needs the token from beginMessage to restore the reader's outer bounds. The loop
    // stops when nextTag returns -1 at the end of this message.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: message.surprise_item_type = ProtoAdapter.INT32.decode(reader); break;
        // Each occurrence of tag 2 appends one value, so two tag-2 entries of 5 and 9 give the
        // list [5, 9].
        case 2: message.activity_ids.add(ProtoAdapter.INT64.decode(reader)); break;
        case 3: message.enable_cache = ProtoAdapter.BOOL.decode(reader); break;
        // The skipped values are never stored, so unknownFields() of a decoded message stays empty
        // and encode writes nothing for them.
        default: {
          // Unknown fields are read and dropped.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return message;
  }

  @Override
  public void encode(ProtoWriter writer, ActivityIntents value) throws IOException {
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.surprise_item_type);
    ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.activity_ids);
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable_cache);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ActivityIntents value) {
    // This must match exactly what encode writes, because Wire uses the size as the length prefix
    // when this message is nested.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.surprise_item_type)
        + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.activity_ids)
        + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enable_cache)
        + value.unknownFields().size();
  }
}
