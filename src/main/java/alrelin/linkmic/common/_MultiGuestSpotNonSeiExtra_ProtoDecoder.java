/*
 * Decodes MultiGuestSpotNonSeiExtra, keeping only tag 1, a nested SocialGameUserSpotNonSeiExtra
 * read on the same reader, and skipping every other tag until -1.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _MultiGuestSpotNonSeiExtra_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static MultiGuestSpotNonSeiExtra decode(ProtoReader3 reader) {
        MultiGuestSpotNonSeiExtra multiGuestSpotNonSeiExtra = new MultiGuestSpotNonSeiExtra();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                // The saved limit is restored before returning so an enclosing decoder can go on
                // reading.
                reader.popLimit(pushLimit);
                return multiGuestSpotNonSeiExtra;
            } else if (tag != 1) {
                ProtoReaderUtils.skipField(reader);
            } else {
                // A repeated tag 1 replaces the earlier nested object.
                multiGuestSpotNonSeiExtra.socialGameUser = _SocialGameUserSpotNonSeiExtra_ProtoDecoder.decode(reader);
            }
        }
    }
}
