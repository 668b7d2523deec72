/*
 * Card settings with an int style and three lists of nested messages, serialized through
 * CardConfigAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CardConfig5 extends Message<CardConfig5, CardConfigBuilder> {
   public static final ProtoAdapter<CardConfig5> ADAPTER = new CardConfigAdapter();
   public Integer card_style;
   public List<Collection2> history_list;
   public List<Scene4> scene_list;
   public List<Collection2> trending_list;

   public CardConfig5() {
      super(ADAPTER, ByteString.EMPTY);
      // The lists are created here because the adapter's decode appends to them without a null
      // check.
      this.history_list = ListUtils15.newList();
      this.trending_list = ListUtils15.newList();
      this.scene_list = ListUtils15.newList();
   }

   public CardConfigBuilder newBuilder() {
      return null;
   }
}
