/*
 * Decodes a LinkerMediaChangeOperator with an int64 user id, an int32 operator type and two
 * strings, nickname and display id, reading tags until -1.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _LinkerMediaChangeOperator_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static LinkerMediaChangeOperator decode(ProtoReader3 reader) {
        LinkerMediaChangeOperator linkerMediaChangeOperator = new LinkerMediaChangeOperator();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                linkerMediaChangeOperator.userId = reader.readInt64();
            } else if (tag == 2) {
                linkerMediaChangeOperator.operatorType = reader.readInt32();
            } else if (tag == 3) {
                linkerMediaChangeOperator.nickName = ProtoReaderUtils.readString(reader);
            } else if (tag != 4) {
                ProtoReaderUtils.skipField(reader);
            } else {
                linkerMediaChangeOperator.displayId = ProtoReaderUtils.readString(reader);
            }
        }
        // Popping after the loop restores the enclosing bound, whichever tags were seen.
        reader.popLimit(pushLimit);
        return linkerMediaChangeOperator;
    }
}
