/*
 * Decodes LayoutData: a LayoutState from tag 1, an int64 version from tag 3, and two lists filled
 * by repeated tags, with SpotInfo entries from tag 2 and PosIdentity entries from tag 101.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.ArrayList;
import java.util.List;

public final class _LayoutData_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static LayoutData decode(ProtoReader3 reader) {
        LayoutData layoutData = new LayoutData();
        // Both lists exist before any reading starts, so missing tags give empty lists instead of
        // null.
        layoutData.uiPos = new ArrayList<>();
        layoutData.spotList = new ArrayList<>();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                layoutData.layout = _LayoutState_ProtoDecoder.decode(reader);
            } else if (tag == 2) {
                layoutData.spotList.add(_SpotInfo_ProtoDecoder.decode(reader));
            } else if (tag == 3) {
                layoutData.version = reader.readInt64();
            } else if (tag != 101) {
                ProtoReaderUtils.skipField(reader);
            } else {
                layoutData.uiPos.add(_PosIdentity_ProtoDecoder.decode(reader));
            }
        }
        reader.popLimit(pushLimit);
        return layoutData;
    }
}
