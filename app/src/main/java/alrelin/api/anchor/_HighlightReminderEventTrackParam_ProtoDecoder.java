/*
 * Decodes a HighlightReminderEventTrackParam, reading tag 1 into reminderType and tag 2 into
 * reminderLabel and skipping every other tag. HighlightReminder decoding calls the static decode
 * for its tag 7, so this runs on the parent's reader inside the parent's message.
 */
package alrelin.api.anchor;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _HighlightReminderEventTrackParam_ProtoDecoder implements ValueBinder2 {
    public static HighlightReminderEventTrackParam decode(ProtoReader3 reader) {
        HighlightReminderEventTrackParam message = new HighlightReminderEventTrackParam();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return message;
            }
            // If a tag is sent twice, the field keeps the last value read, because each read
            // overwrites the one before it.
            if (tag != 1) {
                if (tag != 2) {
                    ProtoReaderUtils.skipField(reader);
                } else {
                    message.reminderLabel = ProtoReaderUtils.readString(reader);
                }
            } else {
                message.reminderType = ProtoReaderUtils.readString(reader);
            }
        }
    }

    @Override // app.ui.ValueBinder2
    public Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override // app.ui.ValueBinder2
    public void readInto(ProtoReader3 reader, Object value, List list) {

    }
}
