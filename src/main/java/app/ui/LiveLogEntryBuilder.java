/*
 * Gathers a LiveLogEntry's four required fields and turns them into an entry only once all of them
 * are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LiveLogEntryBuilder extends Message.Builder<LiveLogEntry, LiveLogEntryBuilder> {
    public LiveLogLevel level;
    public String message;
    public String tag;
    public String extra;

    public LiveLogEntry build() {
        // Any null field, such as an unset extra after a decode that never saw tag 4, sends
        // control to the missing-field report instead of building.
        if (this.tag != null && this.level != null && this.message != null && this.extra != null) {
            return new LiveLogEntry(this.tag, this.level, this.message, this.extra, this.buildUnknownFields());
        } else {
            // reports the missing required fields; never returns normally
            ProtoUtils.throwMissingFields(this.tag, "tag", this.level, "level", this.message, "message", this.extra, "extra");
            // This statement gives the compiler a terminating statement for this branch; if it
            // ran, it would raise a NullPointerException.
            throw null;
        }
    }
}
