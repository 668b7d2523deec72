/*
 * Decodes a SocialGameLayoutExtra from a ProtoReader3, reading two int32 fields, three int64
 * fields and three strings by tag until tag -1. It is reached from tag 7 of the
 * MultiGuestLayoutExtra decoder and shares that reader; read lets it also be driven as a
 * ValueBinder2.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _SocialGameLayoutExtra_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static SocialGameLayoutExtra decode(ProtoReader3 reader) {
        SocialGameLayoutExtra socialGameLayoutExtra = new SocialGameLayoutExtra();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    socialGameLayoutExtra.gameId = reader.readInt32();
                    break;
                case 2:
                    socialGameLayoutExtra.gameJustDanceStatus = reader.readInt32();
                    break;
                case 3:
                    // Tags 3 to 5 are read as 64-bit values, unlike the 32-bit tags 1 and 2.
                    socialGameLayoutExtra.gameSessionId = reader.readInt64();
                    break;
                case 4:
                    socialGameLayoutExtra.gameStartPlayMs = reader.readInt64();
                    break;
                case 5:
                    socialGameLayoutExtra.gameOptionId = reader.readInt64();
                    break;
                case 6:
                    // Tags 6 to 8 go through ProtoReaderUtils.readString rather than a method on
                    // the reader.
                    socialGameLayoutExtra.lokiPanelName = ProtoReaderUtils.readString(reader);
                    break;
                case 7:
                    socialGameLayoutExtra.requiredLokiResourceId = ProtoReaderUtils.readString(reader);
                    break;
                case 8:
                    socialGameLayoutExtra.optionalLokiResourceId = ProtoReaderUtils.readString(reader);
                    break;
                default:
                    ProtoReaderUtils.skipField(reader);
                    break;
            }
        }
        // Restoring the saved limit here lets the MultiGuestLayoutExtra loop go on with its own
        // remaining fields.
        reader.popLimit(pushLimit);
        return socialGameLayoutExtra;
    }
}
