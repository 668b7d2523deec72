/*
 * Decodes a LinkMicAdContent with four int64 fields from tags 1 to 4 and a string url from tag 5,
 * skipping any other tag until -1.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _LinkMicAdContent_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static LinkMicAdContent decode(ProtoReader3 reader) {
        LinkMicAdContent linkMicAdContent = new LinkMicAdContent();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                // Exiting by break sends every message through the single popLimit below.
                break;
            } else if (tag == 1) {
                linkMicAdContent.roomId = reader.readInt64();
            } else if (tag == 2) {
                linkMicAdContent.adId = reader.readInt64();
            } else if (tag == 3) {
                // Duration and play count are both stored as raw int64 values, with no unit
                // conversion.
                linkMicAdContent.duration = reader.readInt64();
            } else if (tag == 4) {
                linkMicAdContent.playTimes = reader.readInt64();
            } else if (tag != 5) {
                ProtoReaderUtils.skipField(reader);
            } else {
                linkMicAdContent.url = ProtoReaderUtils.readString(reader);
            }
        }
        reader.popLimit(pushLimit);
        return linkMicAdContent;
    }
}
