/*
 * Decodes MultiGuestLayoutNonSeiExtra, whose only recognised field is tag 1, a nested
 * SocialGameLayoutNonSeiExtra decoded on the same reader; every other tag is skipped.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _MultiGuestLayoutNonSeiExtra_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static MultiGuestLayoutNonSeiExtra decode(ProtoReader3 reader) {
        MultiGuestLayoutNonSeiExtra multiGuestLayoutNonSeiExtra = new MultiGuestLayoutNonSeiExtra();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                // Restores the limit saved at entry so that LayoutState can continue with its next
                // field.
                reader.popLimit(pushLimit);
                return multiGuestLayoutNonSeiExtra;
            } else if (tag != 1) {
                ProtoReaderUtils.skipField(reader);
            } else {
                // A second tag 1 replaces the earlier nested object rather than merging into it.
                multiGuestLayoutNonSeiExtra.socialGame = _SocialGameLayoutNonSeiExtra_ProtoDecoder.decode(reader);
            }
        }
    }
}
