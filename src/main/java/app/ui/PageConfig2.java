/*
 * Wire protobuf message that holds biz_line, page_name and region strings and an Integer template.
 * All start null, so an unset template is distinct from 0.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PageConfig2 extends Message<PageConfig2, PageConfigBuilder> {
   public static final ProtoAdapter<PageConfig2> ADAPTER;
   public String biz_line;
   public String page_name;
   public String region;
   public Integer template;

   static {
      // The constructor passes this adapter to super, so it is shared by every PageConfig2.
      ProtoAdapter adapter = new PageConfigAdapter();
      ADAPTER = adapter;
   }

   public PageConfig2() {
      super(ADAPTER, ByteString.EMPTY);
      this.biz_line = null;
      this.page_name = null;
      this.region = null;
      this.template = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public PageConfigBuilder newTypedBuilder() {
      return null;
   }
}
