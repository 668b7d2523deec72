/*
 * Wire message that pairs an Integer tag_name (field 1, int32) with a String tag_value (field 2);
 * TagInfoAdapter2 fills both during decode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class TagInfo2 extends Message<TagInfo2, TagInfoBuilder> {
   public static final ProtoAdapter<TagInfo2> ADAPTER = new TagInfoAdapter2();
   public Integer tag_name;
   public String tag_value;

   public TagInfo2() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public TagInfoBuilder newBuilder() {
      return null;
   }
}
