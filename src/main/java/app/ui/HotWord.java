/*
 * Wire protobuf message that holds word, word_id and info strings and a nested SearchWords record.
 * All four stay null until set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class HotWord extends Message<HotWord, HotWordBuilder> {
   public static final ProtoAdapter<HotWord> ADAPTER;
   public String info;
   public String word;
   public String word_id;
   public SearchWords word_record;

   static {
      // The constructor passes this shared adapter to super for every HotWord.
      ProtoAdapter adapter = new SearchWordAdapter();
      ADAPTER = adapter;
   }

   public HotWord() {
      super(ADAPTER, ByteString.EMPTY);
      this.word = null;
      this.word_id = null;
      this.info = null;
      this.word_record = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public HotWordBuilder newTypedBuilder() {
      return null;
   }
}
