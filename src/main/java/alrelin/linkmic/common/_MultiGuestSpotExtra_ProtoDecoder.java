/*
 * Decodes MultiGuestSpotExtra from a ProtoReader3 by switching on tags until -1. Tags 1 to 4 are
 * booleans, tags 5 and 6 are the int32 rank and content position type, and tag 7 is a nested
 * SocialGameUserSpotExtra. Unknown tags are skipped, and a repeated tag leaves its last value.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _MultiGuestSpotExtra_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static MultiGuestSpotExtra decode(ProtoReader3 reader) {
        MultiGuestSpotExtra multiGuestSpotExtra = new MultiGuestSpotExtra();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    // Boolean flags are read through ProtoReaderUtils.readBool rather than a
                    // method on the reader.
                    multiGuestSpotExtra.isEnlarged = ProtoReaderUtils.readBool(reader);
                    break;
                case 2:
                    multiGuestSpotExtra.isSingleZoomEnabled = ProtoReaderUtils.readBool(reader);
                    break;
                case 3:
                    multiGuestSpotExtra.isDoubleZoomEnabled = ProtoReaderUtils.readBool(reader);
                    break;
                case 4:
                    multiGuestSpotExtra.isSwitchSpotEnabled = ProtoReaderUtils.readBool(reader);
                    break;
                case 5:
                    multiGuestSpotExtra.spotRank = reader.readInt32();
                    break;
                case 6:
                    multiGuestSpotExtra.contentPositionType = reader.readInt32();
                    break;
                case 7:
                    // The nested decoder takes the embedded message from the shared reader before
                    // the switch resumes.
                    multiGuestSpotExtra.socialGameUser = _SocialGameUserSpotExtra_ProtoDecoder.decode(reader);
                    break;
                default:
                    ProtoReaderUtils.skipField(reader);
                    break;
            }
        }
        // Breaking out of the loop leads here, so the single exit restores the saved limit.
        reader.popLimit(pushLimit);
        return multiGuestSpotExtra;
    }
}
