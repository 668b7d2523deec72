/*
 * Wire protobuf message that holds a Long recommend_type and friend_type_str, relation_text_key
 * and rec_type strings. recommend_type is numeric while rec_type is text, so the two are separate
 * fields and are not interchangeable.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RecommendInfo2 extends Message<RecommendInfo2, RecommendInfoBuilder> {
   public static final ProtoAdapter<RecommendInfo2> ADAPTER;
   public String friend_type_str;
   public String rec_type;
   public Long recommend_type;
   public String relation_text_key;

   static {
      // The constructor passes this adapter to super, so it must be assigned before any instance
      // exists.
      ProtoAdapter adapter = new RecommendRelationAdapter();
      ADAPTER = adapter;
   }

   public RecommendInfo2() {
      super(ADAPTER, ByteString.EMPTY);
      this.recommend_type = null;
      this.friend_type_str = null;
      this.relation_text_key = null;
      this.rec_type = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public RecommendInfoBuilder newTypedBuilder() {
      return null;
   }
}
