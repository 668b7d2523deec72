/*
 * Wire protobuf message that holds three Float values (mall_words_show, mall_words_click,
 * feed_mall_button_score) and a video_search_rec_info string. Because the values are boxed and
 * start null, an unset value is distinct from 0.0f.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MallSearchInfo extends Message<MallSearchInfo, MallSearchInfoBuilder> {
   public static final ProtoAdapter<MallSearchInfo> ADAPTER;
   public Float feed_mall_button_score;
   public Float mall_words_click;
   public Float mall_words_show;
   public String video_search_rec_info;

   static {
      // The constructor passes ADAPTER to super, so this block must assign it first.
      ProtoAdapter adapter = new MallSearchRecInfoAdapter();
      ADAPTER = adapter;
   }

   public MallSearchInfo() {
      super(ADAPTER, ByteString.EMPTY);
      this.mall_words_show = null;
      this.mall_words_click = null;
      this.video_search_rec_info = null;
      this.feed_mall_button_score = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public MallSearchInfoBuilder newTypedBuilder() {
      return null;
   }
}
