/*
 * Decodes a HighlightReminder by looping over tags until the reader reports -1 and mapping tags 1
 * to 7 onto its fields. Tag 7 is an embedded message handed to the event-track-param decoder on
 * the same reader. That decoder pairs its own beginMessage and endMessage, so this loop resumes at
 * the parent's next tag.
 */
package alrelin.api.anchor;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _HighlightReminder_ProtoDecoder implements ValueBinder2 {
    public static HighlightReminder decode(ProtoReader3 reader) {
        HighlightReminder message = new HighlightReminder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return message;
            }
            // Tags outside 1 to 7 fall to the default and are skipped, so unknown fields do not
            // stop decoding. A repeated tag overwrites the earlier value.
            switch (tag) {
                case 1:
                    message.type = reader.readInt32();
                    break;
                case 2:
                    message.title = ProtoReaderUtils.readString(reader);
                    break;
                case 3:
                    message.subTitle = ProtoReaderUtils.readString(reader);
                    break;
                case 4:
                    message.coverUrl = ProtoReaderUtils.readString(reader);
                    break;
                case 5:
                    message.iconUrl = ProtoReaderUtils.readString(reader);
                    break;
                case 6:
                    message.fragmentId = ProtoReaderUtils.readString(reader);
                    break;
                case 7:
                    message.eventTrackParam = _HighlightReminderEventTrackParam_ProtoDecoder.decode(reader);
                    break;
                default:
                    ProtoReaderUtils.skipField(reader);
                    break;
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
