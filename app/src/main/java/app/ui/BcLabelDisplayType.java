/*
 * Wire message with one int32 field, coded as field 1 by BcLabelDisplayTypeAdapter, which the
 * static ADAPTER holds and the constructor passes on.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BcLabelDisplayType extends Message<BcLabelDisplayType, BcLabelDisplayTypeBuilder> {
   public static final ProtoAdapter<BcLabelDisplayType> ADAPTER;
   /**
    * Boxed, so null means field 1 was never decoded.
    */
   public Integer bc_label_display_type;

   static {
      ADAPTER = new BcLabelDisplayTypeAdapter();
   }

   public BcLabelDisplayType() {
      super(ADAPTER, ByteString.EMPTY);
   }

   // No builder is provided for this message
   @Override
   public BcLabelDisplayTypeBuilder newBuilder() {
      return null;
   }
}
