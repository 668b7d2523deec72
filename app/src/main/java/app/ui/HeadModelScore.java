/*
 * Wire message wrapping a single double, head_model_score, which HeadModelScoreAdapter codes as
 * field 1; ADAPTER holds that adapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class HeadModelScore extends Message<HeadModelScore, HeadModelScoreBuilder> {
   public static final ProtoAdapter<HeadModelScore> ADAPTER;

   /**
    * Null until a field-1 value is decoded.
    */
   public Double head_model_score;

   static {
      ADAPTER = new HeadModelScoreAdapter();
   }

   public HeadModelScore() {
      super(ADAPTER, ByteString.EMPTY);
   }

   // No builder is provided for this message
   @Override
   public HeadModelScoreBuilder newBuilder() {
      return null;
   }
}
