/*
 * A message holding a repeated list of DeletedLiveRoom entries, read and written by
 * DeletedLiveRoomsAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class DeletedLiveRooms extends Message<DeletedLiveRooms, DeletedLiveRoomsBuilder> {
  public static final ProtoAdapter<DeletedLiveRooms> ADAPTER = new DeletedLiveRoomsAdapter();

  /**
   * Starts as an empty mutable list so decode can append one element per tag-1 field. An empty
   * list encodes to zero bytes.
   */
  public List<DeletedLiveRoom> deleted_live_rooms = Internal.newMutableList();

  // No builder is provided; always returns null.
  @Override
  public DeletedLiveRoomsBuilder newBuilder() { return null; }

  public DeletedLiveRooms() {
    super(ADAPTER, ByteString.EMPTY);
  }
}
