/*
 * Wire protobuf message that groups an Integer action_type, a String schema and a nested
 * ImageModel2 icon. All three start null, and encoding runs through the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ActionInfo2 extends Message<ActionInfo2, ActionInfoBuilder> {
   public static final ProtoAdapter<ActionInfo2> ADAPTER;
   public Integer action_type;
   public ImageModel2 icon;
   public String schema;

   static {
      ProtoAdapter adapter = new ActionInfoAdapter();
      ADAPTER = adapter;
   }

   public ActionInfo2() {
      // An empty ByteString means the instance carries no unknown fields, so they add 0 bytes to
      // any size that counts them.
      super(ADAPTER, ByteString.EMPTY);
      this.action_type = null;
      this.schema = null;
      this.icon = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public ActionInfoBuilder newTypedBuilder() {
      return null;
   }
}
