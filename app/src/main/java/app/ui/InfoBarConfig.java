/*
 * Wire protobuf message with two optional info-bar settings, both null until set. Its static
 * ADAPTER, an InfoBarConfigAdapter, does all encoding and decoding. The constructor starts each
 * instance with empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class InfoBarConfig extends Message<InfoBarConfig, InfoBarConfigBuilder> {

   public static final ProtoAdapter<InfoBarConfig> ADAPTER = new InfoBarConfigAdapter();
   public Integer show_info_bar_type;
   public Boolean show_opt_out_button;


   public InfoBarConfig() {
      super(ADAPTER, ByteString.EMPTY);
   }

   @Override
   public InfoBarConfigBuilder newBuilder() {
      return null;
   }
}
