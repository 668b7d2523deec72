/*
 * Wire message carrying one optional boolean, is_preview, coded as field 1 by the
 * PreviewFlagAdapter kept in ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PreviewFlag extends Message<PreviewFlag, PreviewFlagBuilder> {
   public static final ProtoAdapter<PreviewFlag> ADAPTER;
   /**
    * Null when field 1 was absent from the input.
    */
   public Boolean is_preview;

   static {
      ADAPTER = new PreviewFlagAdapter();
   }

   public PreviewFlag() {
      super(ADAPTER, ByteString.EMPTY);
   }

   // No builder is provided for this message
   @Override
   public PreviewFlagBuilder newBuilder() {
      return null;
   }
}
