/*
 * Wire protobuf message that holds combo_title, combo_panel_title and a repeated list of SkuInfo2.
 * ComboInfoAdapter maps these to tags 1, 2 and 3.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ComboInfo extends Message<ComboInfo, ComboInfoBuilder> {
   public static final ProtoAdapter<ComboInfo> ADAPTER = new ComboInfoAdapter();

   public String combo_panel_title;
   public List<SkuInfo2> combo_sku_infos;
   public String combo_title;

   public ComboInfo() {
      super(ADAPTER, ByteString.EMPTY);
      // ComboInfoAdapter.decode appends each tag-3 SkuInfo2 to this list with add, so it must
      // accept additions.
      this.combo_sku_infos = ListUtils15.newMutableList();
      this.combo_title = null;
      this.combo_panel_title = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public ComboInfoBuilder newTypedBuilder() {
      return null;
   }
}
