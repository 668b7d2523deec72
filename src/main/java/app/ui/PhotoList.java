/*
 * Protobuf message holding two repeated string lists, photos at tag 1 and dark_photos at tag 2,
 * converted by PhotoListAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PhotoList extends Message<PhotoList, PhotoListBuilder> {
  public static final ProtoAdapter<PhotoList> ADAPTER = new PhotoListAdapter();

  /**
   * Both lists come from MessageLists.newMutableList. decode appends to them directly, so they
   * must accept add.
   */
  public List<String> photos = MessageLists.newMutableList();

  public List<String> dark_photos = MessageLists.newMutableList();

  public PhotoList() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public PhotoListBuilder newBuilder() {
    return null;
  }
}
