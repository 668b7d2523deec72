/*
 * Decodes and encodes DeletedLiveRooms, handing each list element to DeletedLiveRoom.ADAPTER.
 * decode appends straight to the message's list without a builder, and encode writes the list and
 * then the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DeletedLiveRoomsAdapter extends ProtoAdapter<DeletedLiveRooms> {
  public DeletedLiveRoomsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, DeletedLiveRooms.class);
  }

  @Override
  public final DeletedLiveRooms decode(ProtoReader reader) throws IOException {
    DeletedLiveRooms value = new DeletedLiveRooms();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Each tag-1 occurrence is one nested length-delimited DeletedLiveRoom, so duplicates
        // accumulate in wire order instead of overwriting each other.
        case 1: value.deleted_live_rooms.add(DeletedLiveRoom.ADAPTER.decode(reader)); break;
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
  public final int encodedSize(DeletedLiveRooms value) {
    // The size is summed per element as key, length prefix and body. Two rooms with 5-byte bodies
    // give 2 × (1 + 1 + 5) = 14 bytes.
    return DeletedLiveRoom.ADAPTER.asRepeated().encodedSizeWithTag(1, value.deleted_live_rooms)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, DeletedLiveRooms value) throws IOException {
    // Elements are written in list order, each with its own tag-1 key.
    DeletedLiveRoom.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.deleted_live_rooms);
    writer.writeBytes(value.unknownFields());
  }
}
