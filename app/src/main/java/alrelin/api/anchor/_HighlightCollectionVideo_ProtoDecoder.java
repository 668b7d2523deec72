/*
 * Decodes a HighlightCollectionVideo from a protobuf tag stream. Tag 1 fills url, tag 2 fills
 * fragmentId, and any other tag is skipped. The static decode does the work, and read wraps it for
 * callers that hold a ValueBinder2. HighlightCollectionElement decoding calls decode once for each
 * video entry.
 */
package alrelin.api.anchor;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _HighlightCollectionVideo_ProtoDecoder implements ValueBinder2 {
    public static HighlightCollectionVideo decode(ProtoReader3 reader) {
        HighlightCollectionVideo message = new HighlightCollectionVideo();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // A tag of -1 ends this message, and the token from beginMessage goes back to
            // endMessage before the result is returned.
            if (tag == -1) {
                reader.endMessage(token);
                return message;
            }
            if (tag != 1) {
                if (tag != 2) {
                    ProtoReaderUtils.skipField(reader);
                } else {
                    message.fragmentId = ProtoReaderUtils.readString(reader);
                }
            } else {
                message.url = ProtoReaderUtils.readString(reader);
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
