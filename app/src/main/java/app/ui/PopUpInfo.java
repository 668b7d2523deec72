/*
 * Holds six optional text fields that PopUpInfoAdapter reads from and writes to protobuf through
 * the shared ADAPTER instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PopUpInfo extends Message<PopUpInfo, PopUpInfoBuilder> {
   public static final ProtoAdapter<PopUpInfo> ADAPTER = new PopUpInfoAdapter();
   /**
    * Unset fields stay null and are left out when encoding.
    */
   public String button_text;
   public String highlight_color;
   public String highlight_text;
   public String pop_up_image_url;
   public String sub_title;
   public String title;

   public PopUpInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public PopUpInfoBuilder newBuilder() {
      return null;
   }
}
