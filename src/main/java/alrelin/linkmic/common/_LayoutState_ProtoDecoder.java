/*
 * Decodes a LayoutState holding two strings and two nested extras: the MultiGuestLayoutExtra from
 * tag 3 and the MultiGuestLayoutNonSeiExtra from tag 4, each decoded on the same reader. It is the
 * tag 1 field of LayoutData.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _LayoutState_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static LayoutState decode(ProtoReader3 reader) {
        LayoutState layoutState = new LayoutState();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                layoutState.layoutId = ProtoReaderUtils.readString(reader);
            } else if (tag == 2) {
                layoutState.layoutKey = ProtoReaderUtils.readString(reader);
            } else if (tag == 3) {
                // If tag 3 appears twice, the second decode replaces the first object instead of
                // merging into it.
                layoutState.multiGuestLayoutExtra = _MultiGuestLayoutExtra_ProtoDecoder.decode(reader);
            } else if (tag != 4) {
                ProtoReaderUtils.skipField(reader);
            } else {
                layoutState.multiGuestLayoutNonSeiExtra = _MultiGuestLayoutNonSeiExtra_ProtoDecoder.decode(reader);
            }
        }
        // Restores the limit saved at entry so the loop in LayoutData can read its next field.
        reader.popLimit(pushLimit);
        return layoutState;
    }
}
