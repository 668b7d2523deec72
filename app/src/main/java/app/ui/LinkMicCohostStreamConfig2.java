/*
 * Holds a single required string, screen_share_stream_id, plus any unrecognized wire fields, as an
 * immutable Wire protobuf message. ADAPTER encodes it and decodes it through
 * LinkMicCohostStreamConfigBuilder, whose build() rejects a null id. newBuilder() copies both the
 * id and the unknown fields back into a builder, so a copy can be edited and rebuilt.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicCohostStreamConfig2 extends Message<LinkMicCohostStreamConfig2, LinkMicCohostStreamConfigBuilder> {
   public static final ProtoAdapter<LinkMicCohostStreamConfig2> ADAPTER = new LinkMicCohostStreamConfigAdapter();
   public static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final String screen_share_stream_id;

   public LinkMicCohostStreamConfig2(String screen_share_stream_id) {
      // Starts with no unknown fields, so equals treats it as unequal to a decoded instance that
      // carried extra tags, even when the ids match.
      this(screen_share_stream_id, ByteString.EMPTY);
   }

   public int hashCode() {
      // The hashCode field inherited from Message caches the result; zero means not yet computed,
      // so a hash that happens to be zero is recomputed on every call.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode() * 37 + this.screen_share_stream_id.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public LinkMicCohostStreamConfigBuilder newBuilder() {
      LinkMicCohostStreamConfigBuilder builder = new LinkMicCohostStreamConfigBuilder();
      builder.screen_share_stream_id = this.screen_share_stream_id;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", screen_share_stream_id=");
      builder.append(this.screen_share_stream_id);
      // Swaps the leading ", " for the prefix, so an id of "abc" gives
      // LinkMicCohostStreamConfig{screen_share_stream_id=abc}.
      builder.replace(0, 2, "LinkMicCohostStreamConfig{");
      builder.append('}');
      return builder.toString();
   }

   public LinkMicCohostStreamConfig2(String screen_share_stream_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.screen_share_stream_id = screen_share_stream_id;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else if (!(other instanceof LinkMicCohostStreamConfig2)) {
         return false;
      } else {
         LinkMicCohostStreamConfig2 that = (LinkMicCohostStreamConfig2)other;
         // Both the unknown fields and the id must match; this dereferences the id, which build()
         // guarantees is non-null for builder-made instances.
         if (!this.unknownFields().equals(that.unknownFields()) || !this.screen_share_stream_id.equals(that.screen_share_stream_id)) {
            result = false;
         }

         return result;
      }
   }
}
