/*
 * Wire protobuf message with a title and two lists of ImageInfo3 icons; the shared IconSetAdapter
 * sizes it and reads it from wire bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class IconSet extends Message<IconSet, IconSetBuilder> {
  public String title;

  /**
   * Filled during decoding, one ImageInfo3 per tag-2 record; dark_icons takes the tag-3 records in
   * the same way.
   */
  public List<ImageInfo3> icons = ListUtils15.newArrayList();

  /**
   * Dark Theme
   */
  public List<ImageInfo3> dark_icons = ListUtils15.newArrayList();

  public static final ProtoAdapter<IconSet> ADAPTER = new IconSetAdapter();

  public IconSet() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public IconSetBuilder newBuilder() {
    return null;
  }

}
