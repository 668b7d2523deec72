/*
 * Decodes a LiveFragmentShowInfo, reading tags 1 to 4, 6 and 7 as strings into icon, desc,
 * subTitle, popUpPageInfo, businessShowInfo and name. Tag 5 is an embedded message decoded by the
 * single-gift decoder on the same reader. LiveFragmentDetail decoding calls decode for its tag 33.
 */
package alrelin.api.anchor;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _LiveFragmentShowInfo_ProtoDecoder implements ValueBinder2 {
    public static LiveFragmentShowInfo decode(ProtoReader3 reader) {
        LiveFragmentShowInfo message = new LiveFragmentShowInfo();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return message;
            }
            switch (tag) {
                case 1:
                    message.icon = ProtoReaderUtils.readString(reader);
                    break;
                case 2:
                    message.desc = ProtoReaderUtils.readString(reader);
                    break;
                case 3:
                    message.subTitle = ProtoReaderUtils.readString(reader);
                    break;
                case 4:
                    // popUpPageInfo and businessShowInfo are stored as the strings read; this
                    // decoder does not parse their contents.
                    message.popUpPageInfo = ProtoReaderUtils.readString(reader);
                    break;
                case 5:
                    message.singleGiftHighlightShowInfo = _SingleGiftHighlightShowInfo_ProtoDecoder.decode(reader);
                    break;
                case 6:
                    message.businessShowInfo = ProtoReaderUtils.readString(reader);
                    break;
                case 7:
                    message.name = ProtoReaderUtils.readString(reader);
                    break;
                // Tags outside the seven handled ones are skipped, and a repeated tag keeps the
                // last value read.
                default:
                    ProtoReaderUtils.skipField(reader);
                    break;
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
