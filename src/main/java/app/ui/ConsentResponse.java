/*
 * Wire protobuf message that holds an optional DialogInfo4 popup, a repeated list of
 * CollectionPoint and a da_info string. ConsentResponseAdapter maps these to tags 1, 2 and 200.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ConsentResponse extends Message<ConsentResponse, ConsentResponseBuilder> {
   public static final ProtoAdapter<ConsentResponse> ADAPTER;
   public List<CollectionPoint> consent_infos;
   public String da_info;
   public DialogInfo4 popup;

   static {
      ProtoAdapter adapter = new ConsentResponseAdapter();
      ADAPTER = adapter;
   }

   public ConsentResponse() {
      super(ADAPTER, ByteString.EMPTY);
      // ConsentResponseAdapter.decode appends each tag-2 CollectionPoint with add, so this list
      // must accept additions.
      this.consent_infos = ListUtils15.newMutableList();
      this.popup = null;
      this.da_info = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public ConsentResponseBuilder newTypedBuilder() {
      return null;
   }
}
