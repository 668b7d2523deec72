/*
 * Wire message with a single boolean, similar_tag, coded as field 1 by SimilarTagAdapter, which
 * ADAPTER holds.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SimilarTag extends Message<SimilarTag, SimilarTagBuilder> {
   public static final ProtoAdapter<SimilarTag> ADAPTER;

   /**
    * Null if field 1 never appears.
    */
   public Boolean similar_tag;

   static {
      ADAPTER = new SimilarTagAdapter();
   }

   public SimilarTag() {
      super(ADAPTER, ByteString.EMPTY);
   }

   // No builder is provided for this message
   @Override
   public SimilarTagBuilder newBuilder() {
      return null;
   }
}
