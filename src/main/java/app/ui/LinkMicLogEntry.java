/*
 * Holds an immutable log entry with four required fields (level, tag, message, extra) plus the
 * unknown-field bytes kept from decoding. ADAPTER serializes it. newBuilder copies every field and
 * the unknown bytes into a LinkMicLogEntryBuilder, whose build() rejects any missing field. equals
 * and hashCode both cover the unknown bytes and all four fields, so two entries that differ only
 * in unrecognized data are unequal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLogEntry extends Message<LinkMicLogEntry, LinkMicLogEntryBuilder> {
   public static final long serialVersionUID = 0L;
   public static final ProtoAdapter<LinkMicLogEntry> ADAPTER = new LinkMicLogEntryAdapter();
   /**
    * build() does not apply this default, so a null level still fails there.
    */
   public static final LinkMicLogLevel DEFAULT_LEVEL = LinkMicLogLevel.VAR_LINK_MIC_LOG_LEVEL_VERBOSE;
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicLogLevel#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final LinkMicLogLevel level;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final String tag;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 3
   )
   public final String message;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 4
   )
   public final String extra;

   /**
    * Creates an entry with no unknown fields.
    */
   public LinkMicLogEntry(LinkMicLogLevel level, String tag, String message, String extra) {
      this(level, tag, message, extra, ByteString.EMPTY);
   }

   public LinkMicLogEntry(LinkMicLogLevel level, String tag, String message, String extra, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.level = level;
      this.tag = tag;
      this.message = message;
      this.extra = extra;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         if(other instanceof LinkMicLogEntry) {
            LinkMicLogEntry entry = (LinkMicLogEntry)other;
            // Fields are compared with equals directly, so they are expected to be non-null, as
            // build() guarantees.
            return this.unknownFields().equals(entry.unknownFields()) && this.level.equals(entry.level) && this.tag.equals(entry.tag) && this.message.equals(entry.message) && this.extra.equals(entry.extra);
         } else {
            return false;
         }
      }
   }

   public int hashCode() {
      // The result is cached in the inherited hashCode field, and zero means not yet computed, so
      // a hash that really comes out zero is recomputed on every call. Each step multiplies the
      // running value by 37 and adds the next field's hash, starting from the unknown bytes.
      int result = this.hashCode;
      if(result == 0) {
         result = ((((this.unknownFields().hashCode() * 37 + this.level.hashCode()) * 37 + this.tag.hashCode()) * 37 + this.message.hashCode()) * 37 + this.extra.hashCode());
         this.hashCode = result;
      }

      return result;
   }

   public LinkMicLogEntryBuilder newBuilder() {
      LinkMicLogEntryBuilder builder = new LinkMicLogEntryBuilder();
      builder.level = this.level;
      builder.tag = this.tag;
      builder.message = this.message;
      builder.extra = this.extra;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Every pair is appended with a leading ", ", and the first two characters are then replaced
      // by the prefix. For example, level=A and tag=b give the prefix followed by "level=A, tag=b,
      // ..." and a closing brace, with no stray separator.
      builder.append(", level=");
      builder.append(this.level);
      builder.append(", tag=");
      builder.append(this.tag);
      builder.append(", message=");
      builder.append(this.message);
      builder.append(", extra=");
      builder.append(this.extra);
      builder.replace(0, 2, "FuncParamsX1e323d1766ecdebe{");
      builder.append('}');
      return builder.toString();
   }
}
