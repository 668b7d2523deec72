/*
 * Decodes one MultiGuestLayoutExtra from a ProtoReader3 by reading tagged fields until the reader
 * reports tag -1. Tags 1 to 6 are stored as int32 values, and tag 7 is handed to the
 * SocialGameLayoutExtra decoder, which reads from the same reader. The static decode does the
 * work; read only forwards to it so the class can serve as a ValueBinder2.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _MultiGuestLayoutExtra_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static MultiGuestLayoutExtra decode(ProtoReader3 reader) {
        MultiGuestLayoutExtra multiGuestLayoutExtra = new MultiGuestLayoutExtra();
        // The value returned here is kept so that popLimit can restore it once this message is
        // finished.
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    multiGuestLayoutExtra.originLayoutStyle = reader.readInt32();
                    break;
                case 2:
                    multiGuestLayoutExtra.currentLayoutStyle = reader.readInt32();
                    break;
                case 3:
                    multiGuestLayoutExtra.originMaxPosition = reader.readInt32();
                    break;
                case 4:
                    multiGuestLayoutExtra.currentMaxPosition = reader.readInt32();
                    break;
                case 5:
                    multiGuestLayoutExtra.enlargeStatus = reader.readInt32();
                    break;
                case 6:
                    multiGuestLayoutExtra.currentPanelLayoutType = reader.readInt32();
                    break;
                case 7:
                    // The nested decoder pushes and pops its own limit on the shared reader, so
                    // this loop resumes right after the embedded message.
                    multiGuestLayoutExtra.socialGame = _SocialGameLayoutExtra_ProtoDecoder.decode(reader);
                    break;
                default:
                    // Unknown tags are skipped rather than rejected, so fields this decoder does
                    // not recognise do not stop decoding.
                    ProtoReaderUtils.skipField(reader);
                    break;
            }
        }
        // Fields whose tag never appeared keep whatever the new object was constructed with.
        reader.popLimit(pushLimit);
        return multiGuestLayoutExtra;
    }
}
