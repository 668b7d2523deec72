/*
 * A mutable holder that DeletedLiveRoomAdapter.decode fills before build turns it into a
 * DeletedLiveRoom.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DeletedLiveRoomBuilder extends Message.Builder<DeletedLiveRoom, DeletedLiveRoomBuilder> {
  public Long reverse_index;
  public Long room_id;
  public Long slate_group_type;

  /**
   * Passes the unknown fields collected through addUnknownField into the new message.
   */
  @Override public final DeletedLiveRoom build() {
    return new DeletedLiveRoom(reverse_index, room_id, slate_group_type, super.buildUnknownFields());
  }
}
