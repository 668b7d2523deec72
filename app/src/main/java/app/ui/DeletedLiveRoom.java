/*
 * A message holding three optional 64-bit integer fields, read and written through
 * DeletedLiveRoomAdapter by way of the shared ADAPTER. Any field that is never set stays null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DeletedLiveRoom extends Message<DeletedLiveRoom, DeletedLiveRoomBuilder> {
  public static final ProtoAdapter<DeletedLiveRoom> ADAPTER = new DeletedLiveRoomAdapter();

  public Long reverse_index;

  public Long room_id;

  public Long slate_group_type;

  /**
   * Passes an empty unknown-field buffer, so unknownFields().size() adds 0 to the encoded size.
   */
  public DeletedLiveRoom(Long reverse_index, Long room_id, Long slate_group_type) {
    this(reverse_index, room_id, slate_group_type, ByteString.EMPTY);
  }

  /**
   * DeletedLiveRoomBuilder.build calls this to carry over the unknown fields gathered while
   * decoding.
   */
  public DeletedLiveRoom(Long reverse_index, Long room_id, Long slate_group_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reverse_index = reverse_index;
    this.room_id = room_id;
    this.slate_group_type = slate_group_type;
  }

  public DeletedLiveRoom() {
    super(ADAPTER, ByteString.EMPTY);
  }

  // No builder is provided; always returns null.
  @Override
  public DeletedLiveRoomBuilder newBuilder() { return null; }
}
