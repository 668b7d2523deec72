/*
 * Immutable protobuf message holding two required 64-bit integers and one required nested message,
 * created through ChannelConfigBuilder and encoded or decoded by ChannelConfigAdapter. equals and
 * hashCode compare the unknown-field bytes along with all three fields, and hashCode caches its
 * result in the inherited hashCode field. newBuilder copies every field back into a builder so a
 * changed copy can be built.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ChannelConfig2 extends Message<ChannelConfig2, ChannelConfigBuilder> {
   public static final long serialVersionUID = 0L;
   /**
    * Handed to the superclass by the constructor, which ties Wire serialization of every instance
    * to ChannelConfigAdapter.
    */
   public static final ProtoAdapter<ChannelConfig2> ADAPTER = new ChannelConfigAdapter();
   public static final Long DEFAULT_CONFIG = 0L;
   public static final Long DEFAULT_CHANNEL_ID = DEFAULT_CONFIG;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Long config;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final Long channel_id;
   @WireField(
      adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 3
   )
   public final MoltenFfiInstanceMsg2 event_listener;

   public ChannelConfig2(Long config, Long channel_id, MoltenFfiInstanceMsg2 event_listener) {
      this(config, channel_id, event_listener, ByteString.EMPTY);
   }

   public ChannelConfig2(Long config, Long channel_id, MoltenFfiInstanceMsg2 event_listener, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.config = config;
      this.channel_id = channel_id;
      this.event_listener = event_listener;
   }

   @Override
   public boolean equals(Object other) {
      if (other != this) {
         if (!(other instanceof ChannelConfig2)) {
            return false;
         }

         ChannelConfig2 o = (ChannelConfig2) other;
         // Each field is dereferenced, so this relies on the non-null values that
         // ChannelConfigBuilder.build enforces.
         if (!this.unknownFields().equals(o.unknownFields())
            || !this.config.equals(o.config)
            || !this.channel_id.equals(o.channel_id)
            || !this.event_listener.equals(o.event_listener)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      // Zero means not yet computed, so a hash that comes out as zero is recomputed on each call;
      // for unknown-field hash u and field hashes a, b, c the result is ((u*37 + a)*37 + b)*37 +
      // c, wrapping on int overflow.
      if (result == 0) {
         result = this.unknownFields().hashCode();
         int configHash = this.config.hashCode();
         result = ((result * 37 + configHash) * 37 + this.channel_id.hashCode()) * 37 + this.event_listener.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public ChannelConfigBuilder newBuilder() {
      ChannelConfigBuilder builder = new ChannelConfigBuilder();
      builder.config = this.config;
      builder.channel_id = this.channel_id;
      builder.event_listener = this.event_listener;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", config=");
      builder.append(this.config);
      builder.append(", channel_id=");
      builder.append(this.channel_id);
      builder.append(", event_listener=");
      builder.append(this.event_listener);
      // Swaps the leading ", " for the fixed label and brace, so config 5 and channel_id 7 print
      // as label{config=5, channel_id=7, event_listener=...}.
      builder.replace(0, 2, "FuncParamsX8710808ccaa5e4b1{");
      builder.append('}');
      return builder.toString();
   }
}
