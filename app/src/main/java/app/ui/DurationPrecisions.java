/*
 * Wire protobuf message that carries four optional Double precision values. Every field starts
 * null, so an unset value stays distinct from 0.0. Encoding and decoding go through the one shared
 * ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DurationPrecisions extends Message<DurationPrecisions, DurationPrecisionsBuilder> {
   /**
    * The constructor passes this single adapter to the Message superclass, so every
    * DurationPrecisions instance uses the same one.
    */
   public static final ProtoAdapter<DurationPrecisions> ADAPTER;
   public Double audition_duration_precision;
   public Double duration_precision;
   public Double shoot_duration_precision;
   public Double video_duration_precision;

   static {
      ProtoAdapter adapter = new DurationPrecisionAdapter();
      ADAPTER = adapter;
   }

   public DurationPrecisions() {
      super(ADAPTER, ByteString.EMPTY);
      this.duration_precision = null;
      this.audition_duration_precision = null;
      this.shoot_duration_precision = null;
      this.video_duration_precision = null;
   }

   @Override
   public Message.Builder newBuilder() {
      newTypedBuilder();
      return null;
   }

   public DurationPrecisionsBuilder newTypedBuilder() {
      return null;
   }
}
