/*
 * Holds an immutable log entry with required tag, level, message and extra fields plus the
 * unknown-field bytes from decoding. The wire tags put tag at 1 and level at 2, the reverse of
 * LinkMicLogEntry. ADAPTER serializes it, and newBuilder copies everything into a
 * LiveLogEntryBuilder. equals and hashCode include the unknown bytes as well as all four fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LiveLogEntry extends Message<LiveLogEntry, LiveLogEntryBuilder> {
   public static final long serialVersionUID = 0L;
   public static final ProtoAdapter<LiveLogEntry> ADAPTER = new LiveLogEntryAdapter();
   /**
    * build() does not apply this default, so an unset level still makes it throw.
    */
   public static final LiveLogLevel DEFAULT_LEVEL = LiveLogLevel.VAR_LIVE_LOG_LEVEL_VERBOSE;
   @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#STRING",
           label = WireField.Label.REQUIRED,
           tag = 1
   )
   public final String tag;
   @WireField(
           adapter = "link_mic_sdk.proto.LiveLogLevel#ADAPTER",
           label = WireField.Label.REQUIRED,
           tag = 2
   )
   public final LiveLogLevel level;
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
     * Creates an entry with empty unknown fields.
     */
    public LiveLogEntry(String tag, LiveLogLevel level, String message, String extra) {
        this(tag, level, message, extra, ByteString.EMPTY);
    }

    public LiveLogEntry(String tag, LiveLogLevel level, String message, String extra, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tag = tag;
        this.level = level;
        this.message = message;
        this.extra = extra;
    }


    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof LiveLogEntry) {
                LiveLogEntry entry = (LiveLogEntry)other;
                // The unknown bytes are compared first, then each field in tag order. Fields are
                // assumed non-null, as build() ensures.
                return this.unknownFields().equals(entry.unknownFields()) && this.tag.equals(entry.tag) && this.level.equals(entry.level) && this.message.equals(entry.message) && this.extra.equals(entry.extra);
            }

            return false;
        }
    }

   public int hashCode() {
      // Zero marks the cached hash as not yet computed, so a hash that is really zero is
      // recomputed on each call. The fold starts from the unknown bytes and applies value*37 +
      // next field hash for tag, level, message and extra in turn.
      int result = this.hashCode;
      if (result == 0) {
         result = ((((this.unknownFields().hashCode() * 37 + this.tag.hashCode()) * 37 + this.level.hashCode()) * 37 + this.message.hashCode()) * 37 + this.extra.hashCode());
         this.hashCode = result;
      }

      return result;
   }

    public LiveLogEntryBuilder newBuilder() {
        LiveLogEntryBuilder builder = new LiveLogEntryBuilder();
        builder.tag = this.tag;
        builder.level = this.level;
        builder.message = this.message;
        builder.extra = this.extra;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each pair gets a leading ", ". Replacing the first two characters with the prefix
        // removes the extra separator before tag=, and the closing brace is appended last.
        builder.append(", tag=");
        builder.append(this.tag);
        builder.append(", level=");
        builder.append(this.level);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", extra=");
        builder.append(this.extra);
        builder.replace(0, 2, "FuncParamsX3663fb29a53144e7{");
        builder.append('}');
        return builder.toString();
   }
}
