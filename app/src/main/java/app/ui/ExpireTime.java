/*
 * Wire message carrying one int64 value, expire_time, coded as field 1 by the ExpireTimeAdapter
 * kept in the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ExpireTime extends Message<ExpireTime, ExpireTimeBuilder> {
   public static final ProtoAdapter<ExpireTime> ADAPTER;

   /**
    * Stays null unless field 1 is decoded.
    */
   public Long expire_time;

   static {
      ADAPTER = new ExpireTimeAdapter();
   }

   public ExpireTime() {
      super(ADAPTER, ByteString.EMPTY);
   }

   // No builder is provided for this message
   @Override
   public ExpireTimeBuilder newBuilder() {
      return null;
   }
}
