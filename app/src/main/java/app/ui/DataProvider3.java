/*
 * A Wire message with one mutable string, data_provider, which the single DataProviderAdapter made
 * in the static block encodes and decodes. The constructor stores no unknown bytes and leaves the
 * string null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DataProvider3 extends Message<DataProvider3, DataProviderBuilder> {
   public String data_provider;
   public static final ProtoAdapter<DataProvider3> ADAPTER;

   public DataProviderBuilder newDataProviderBuilder() {
      return null;
   }

   static {
      ADAPTER = new DataProviderAdapter();
   }

   public DataProvider3() {
      super(ADAPTER, ByteString.EMPTY);
   }

   @Override
   public DataProviderBuilder newBuilder() {
      return this.newDataProviderBuilder();
   }
}
