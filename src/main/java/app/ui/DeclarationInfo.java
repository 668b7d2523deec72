/*
 * Pairs an int32 declaration type with a nested AddressInfo2 payload; both are filled by
 * DeclarationInfoAdapter and stay null when absent from the input.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DeclarationInfo extends Message<DeclarationInfo, DeclarationInfoBuilder> {
   public static final ProtoAdapter<DeclarationInfo> ADAPTER = new DeclarationInfoAdapter();

   public Integer declaration_type;

   public AddressInfo2 declaration_payload;

   public final Builder newBuilder() {
      return this.builder();
   }

   public DeclarationInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public DeclarationInfoBuilder builder() {
      return null;
   }
}
