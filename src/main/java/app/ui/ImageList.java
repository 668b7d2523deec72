/*
 * Wire message holding a repeated list of ImageInfo3 under field 1, coded by ImageListAdapter
 * through the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ImageList extends Message<ImageList, ImageListBuilder> {
   public static final ProtoAdapter<ImageList> ADAPTER;

   public List<ImageInfo3> images;

   static {
      ADAPTER = new ImageListAdapter();
   }

   public ImageList() {
      super(ADAPTER, ByteString.EMPTY);
      // Made empty up front so decode can append images directly.
      this.images = ListUtils15.newMutableList();
   }

   // No builder is provided for this message
   @Override
   public ImageListBuilder newBuilder() {
      return null;
   }
}
