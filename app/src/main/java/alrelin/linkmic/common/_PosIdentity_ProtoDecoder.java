/*
 * Decodes a PosIdentity: tag 1 fills the int32 type, tag 2 the string value, and any other tag is
 * skipped until tag -1 ends the message.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _PosIdentity_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static PosIdentity decode(ProtoReader3 reader) {
        PosIdentity posIdentity = new PosIdentity();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                posIdentity.type = reader.readInt32();
            } else if (tag != 2) {
                ProtoReaderUtils.skipField(reader);
            } else {
                posIdentity.value = ProtoReaderUtils.readString(reader);
            }
        }
        reader.popLimit(pushLimit);
        return posIdentity;
    }
}
