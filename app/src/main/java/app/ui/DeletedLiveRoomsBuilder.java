/*
 * A builder with no fields; build returns a new DeletedLiveRooms whose list is empty.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DeletedLiveRoomsBuilder extends Message.Builder<DeletedLiveRooms, DeletedLiveRoomsBuilder> {

  @Override public DeletedLiveRooms build() {
    return new DeletedLiveRooms();
  }
}
