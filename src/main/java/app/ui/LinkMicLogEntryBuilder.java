/*
 * Accumulates the four required fields of a LinkMicLogEntry during decoding or copying, and
 * build() refuses to create an entry while any of them is null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicLogEntryBuilder extends Message.Builder<LinkMicLogEntry, LinkMicLogEntryBuilder> {
   public LinkMicLogLevel level;
   public String tag;
   public String message;
   public String extra;

    public LinkMicLogEntry build() {
        if (this.level != null && this.tag != null && this.message != null && this.extra != null) {
            return new LinkMicLogEntry(this.level, this.tag, this.message, this.extra, this.buildUnknownFields());
        } else {
            // reports the missing required fields; never returns normally
            ProtoUtils.throwMissingFields(this.level, "level", this.tag, "tag", this.message, "message", this.extra, "extra");
            // This statement gives the compiler a terminating path for the else branch; if it ran,
            // it would raise a NullPointerException.
            throw null;
        }
    }
}
