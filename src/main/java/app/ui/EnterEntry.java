/*
 * Wire protobuf message describing one entry: enter_schema, enter_name and model_title strings
 * plus a Boolean is_recommend. Because the flag is boxed and starts null, it can be unset rather
 * than false.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class EnterEntry extends Message<EnterEntry, EnterEntryBuilder> {
   public static final ProtoAdapter<EnterEntry> ADAPTER;
   public String enter_name;
   public String enter_schema;
   public Boolean is_recommend;
   public String model_title;

   static {
      // Every instance shares this adapter through the constructor's super call.
      ProtoAdapter adapter = new EnterEntryAdapter();
      ADAPTER = adapter;
   }

   public EnterEntry() {
      super(ADAPTER, ByteString.EMPTY);
      this.enter_schema = null;
      this.enter_name = null;
      this.model_title = null;
      this.is_recommend = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public EnterEntryBuilder newTypedBuilder() {
      return null;
   }
}
