package alrelin.api.anchor;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.ArrayList;
import java.util.List;

public final class _HighlightCollection_ProtoDecoder implements ValueBinder2 {
    public static HighlightCollection decode(ProtoReader3 reader) {
        HighlightCollection message = new HighlightCollection();
        // Initialised before reading so a collection with no tag 1 entries gives an empty list
        // rather than null.
        message.elementList = new ArrayList();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return message;
            }
            if (tag != 1) {
                if (tag != 2) {
                    ProtoReaderUtils.skipField(reader);
                } else {
                    message.prompt = ProtoReaderUtils.readString(reader);
                }
            } else {
                // Each tag 1 is a whole element, decoded recursively and appended in wire order.
                message.elementList.add(_HighlightCollectionElement_ProtoDecoder.decode(reader));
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
