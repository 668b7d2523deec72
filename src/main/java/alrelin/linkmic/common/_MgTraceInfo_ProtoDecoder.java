/*
 * Decodes MgTraceInfo: four strings from tags 1, 2, 4 and 5 and an int64 from tag 3.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _MgTraceInfo_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static MgTraceInfo decode(ProtoReader3 reader) {
        MgTraceInfo mgTraceInfo = new MgTraceInfo();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                // The limit is popped here, on the loop's only exit, before the object is
                // returned.
                reader.popLimit(pushLimit);
                return mgTraceInfo;
            } else if (tag == 1) {
                mgTraceInfo.entranceFrom = ProtoReaderUtils.readString(reader);
            } else if (tag == 2) {
                mgTraceInfo.trafficSource = ProtoReaderUtils.readString(reader);
            } else if (tag == 3) {
                // The only numeric field sits between the string tags, so it needs readInt64 while
                // its neighbours use readString.
                mgTraceInfo.entranceFromPlaybookId = reader.readInt64();
            } else if (tag == 4) {
                mgTraceInfo.panelPage = ProtoReaderUtils.readString(reader);
            } else if (tag != 5) {
                ProtoReaderUtils.skipField(reader);
            } else {
                mgTraceInfo.panelEntrance = ProtoReaderUtils.readString(reader);
            }
        }
    }
}
