/*
 * Wire protobuf message with one string, da_info, which is read and sized by DaInfoAdapter through
 * the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DaInfo2 extends Message<DaInfo2, DaInfoBuilder> {
   public static final ProtoAdapter<DaInfo2> ADAPTER = new DaInfoAdapter();
   public String da_info;

   public DaInfo2() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public DaInfoBuilder newBuilder() {
      return null;
   }
}
