/*
 * Wire message with the strings name, name_en and id, a CopyIcon icon and a RichText2
 * formatted_name, all null until NamedIconItemAdapter.decode fills them; the constructor ties
 * instances to that adapter with empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class NamedIconItem extends Message<NamedIconItem, NamedIconItemBuilder> {
   public static final ProtoAdapter<NamedIconItem> ADAPTER = new NamedIconItemAdapter();
   public RichText2 formatted_name;
   public CopyIcon icon;
   public String id;
   public String name;
   public String name_en;

   public NamedIconItem() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public NamedIconItemBuilder createBuilder() {
      return null;
   }

   @Override
   public Builder newBuilder() {
      this.createBuilder();
      return null;
   }
}
