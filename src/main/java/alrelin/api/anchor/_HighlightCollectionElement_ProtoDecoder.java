/*
 * Decodes one HighlightCollectionElement by sending each tag from 1 to 22 to its field. Strings,
 * bools and ints are read directly, while tags 5, 6, 9 and 14 carry embedded messages that other
 * decoders read from the same reader. Tag 5 may repeat, and each occurrence appends one decoded
 * video to videoList; every other field keeps the last value read. HighlightCollection decoding
 * calls decode once for each element.
 */
package alrelin.api.anchor;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import com.bytedance.android.livesdk.replay.proto._PublishPageParams_ProtoDecoder;
import com.bytedance.android.livesdk.replay.proto._VideoMetaInfo_ProtoDecoder;

import java.util.ArrayList;
import java.util.List;

public final class _HighlightCollectionElement_ProtoDecoder implements ValueBinder2 {
    public static HighlightCollectionElement decode(ProtoReader3 reader) {
        HighlightCollectionElement message = new HighlightCollectionElement();
        // The list is created before any tag is read, so an element with no tag 5 returns an empty
        // videoList rather than null. Creating it inside case 5 instead would reset it on each
        // occurrence and lose the earlier videos.
        message.videoList = new ArrayList();
        // The token ties this decode to its own message on the shared reader and is passed back to
        // endMessage when the tags run out.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return message;
            }
            switch (tag) {
                case 1:
                    message.name = ProtoReaderUtils.readString(reader);
                    break;
                case 2:
                    message.type = reader.readInt32();
                    break;
                case 3:
                    message.coverUrl = ProtoReaderUtils.readString(reader);
                    break;
                case 4:
                    message.iconUrl = ProtoReaderUtils.readString(reader);
                    break;
                case 5:
                    // Each tag-5 occurrence is a separate embedded video, and they are kept in
                    // wire order, so three tag-5 fields give three entries.
                    message.videoList.add(_HighlightCollectionVideo_ProtoDecoder.decode(reader));
                    break;
                case 6:
                    message.publishPageParams = _PublishPageParams_ProtoDecoder.decode(reader);
                    break;
                case 7:
                    message.isPosted = ProtoReaderUtils.readBool(reader);
                    break;
                case 8:
                    message.id = reader.readInt64();
                    break;
                case 9:
                    // Tags 9 and 14 use the same decoder but fill different fields,
                    // mp4VideoMetaInfo and originalVideoMetaInfo. Swapping the case numbers would
                    // swap the two metadata objects without any error.
                    message.mp4VideoMetaInfo = _VideoMetaInfo_ProtoDecoder.decode(reader);
                    break;
                case 10:
                    message.videoStatus = reader.readInt32();
                    break;
                case 11:
                    message.messageContentPb = ProtoReaderUtils.readString(reader);
                    break;
                case 12:
                    message.vid = ProtoReaderUtils.readString(reader);
                    break;
                case 13:
                    message.originalVid = ProtoReaderUtils.readString(reader);
                    break;
                case 14:
                    message.originalVideoMetaInfo = _VideoMetaInfo_ProtoDecoder.decode(reader);
                    break;
                case 15:
                    message.idStr = ProtoReaderUtils.readString(reader);
                    break;
                case 16:
                    message.roomIdStr = ProtoReaderUtils.readString(reader);
                    break;
                case 17:
                    message.messageShareScene = ProtoReaderUtils.readString(reader);
                    break;
                case 18:
                    message.postStatus = reader.readInt32();
                    break;
                case 19:
                    message.videoQualityStrategy = reader.readInt32();
                    break;
                case 20:
                    message.gifCoverUrl = ProtoReaderUtils.readString(reader);
                    break;
                case 21:
                    message.isGifCover = ProtoReaderUtils.readBool(reader);
                    break;
                case 22:
                    message.smallCoverUrl = ProtoReaderUtils.readString(reader);
                    break;
                // Tags above 22, and any other unhandled number, are skipped, so payloads with
                // extra fields still decode the fields this class knows.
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
