/*
 * Decodes a LiveFragmentDetail by reading tags until the reader reports -1 and storing each one in
 * the matching field of a new message. Scalars are read straight from the reader: int64 for ids,
 * times, sizes and dimensions, int32 for status and type codes, bools through the utility helper,
 * and one fixed32 turned into a float. Tags 33, 34, 37, 46 and 51 are embedded messages passed to
 * their own decoders. Tag 36 repeats and adds one sprite per occurrence. Unhandled tags, including
 * 53 and 54, are skipped.
 */
package alrelin.api.anchor;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import com.bytedance.android.livesdk.replay.proto._PublishPageParams_ProtoDecoder;
import com.bytedance.android.livesdk.replay.proto._SpriteImageItem_ProtoDecoder;
import com.bytedance.android.livesdk.replay.proto._VideoMetaInfo_ProtoDecoder;

import java.util.ArrayList;
import java.util.List;

public final class _LiveFragmentDetail_ProtoDecoder implements ValueBinder2 {
    public static LiveFragmentDetail decode(ProtoReader3 reader) {
        LiveFragmentDetail message = new LiveFragmentDetail();
        // spriteList is the only list in this message. It is created before reading, so a message
        // with no tag 36 still yields an empty list, and repeated tag 36 fields add to it instead
        // of replacing each other.
        message.spriteList = new ArrayList();
        // The nested decoders called below run their own beginMessage and endMessage on this same
        // reader, so after each one returns, this loop continues with the parent's next tag.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return message;
            }
            // Each scalar case overwrites its field, so if a tag appears twice the later value
            // wins. Apart from that, the order in which tags arrive does not matter.
            switch (tag) {
                case 1:
                    // Tag 1 carries fragmentId as an int64, while tag 2 carries a separate string
                    // for fragmentIdStr. Each is filled only from its own tag, so one can be set
                    // while the other stays at its initial value.
                    message.fragmentId = reader.readInt64();
                    break;
                case 2:
                    message.fragmentIdStr = ProtoReaderUtils.readString(reader);
                    break;
                case 3:
                    message.roomId = reader.readInt64();
                    break;
                case 4:
                    message.vid = ProtoReaderUtils.readString(reader);
                    break;
                case 5:
                    message.downloadUrl = ProtoReaderUtils.readString(reader);
                    break;
                case 6:
                    message.coverUrl = ProtoReaderUtils.readString(reader);
                    break;
                case 7:
                    message.ownerUserId = reader.readInt64();
                    break;
                case 8:
                    // startTime and endTime come from separate int64 tags 8 and 9. They are stored
                    // as given, with no check on their order and no span computed.
                    message.startTime = reader.readInt64();
                    break;
                case 9:
                    message.endTime = reader.readInt64();
                    break;
                case 10:
                    message.extra = ProtoReaderUtils.readString(reader);
                    break;
                case 11:
                    message.createTime = reader.readInt64();
                    break;
                case 12:
                    message.updateTime = reader.readInt64();
                    break;
                case 13:
                    message.title = ProtoReaderUtils.readString(reader);
                    break;
                case 14:
                    message.markTime = reader.readInt64();
                    break;
                case 15:
                    message.opTime = reader.readInt64();
                    break;
                case 16:
                    message.streamUrl = ProtoReaderUtils.readString(reader);
                    break;
                case 17:
                    message.previewPicUrl = ProtoReaderUtils.readString(reader);
                    break;
                case 18:
                    message.roomIdStr = ProtoReaderUtils.readString(reader);
                    break;
                case 19:
                    message.ownerUserIdStr = ProtoReaderUtils.readString(reader);
                    break;
                case 20:
                    message.replayCreateTime = reader.readInt64();
                    break;
                case 21:
                    // isEdit is read as an int32, not a bool, so values other than 0 and 1 pass
                    // through unchanged.
                    message.isEdit = reader.readInt32();
                    break;
                case 22:
                    message.isPosted = ProtoReaderUtils.readBool(reader);
                    break;
                case 23:
                    message.fragmentType = reader.readInt32();
                    break;
                case 24:
                    // Height and width use tags 24 and 25, are both int64, and are read without
                    // range checks.
                    message.height = reader.readInt64();
                    break;
                case 25:
                    message.witdh = reader.readInt64();
                    break;
                case 26:
                    message.isMuted = ProtoReaderUtils.readBool(reader);
                    break;
                case 27:
                    message.businessExtra = ProtoReaderUtils.readString(reader);
                    break;
                case 28:
                    message.businessScore = reader.readInt64();
                    break;
                case 29:
                    message.videoSize = reader.readInt64();
                    break;
                case 30:
                    // Tag 30 is a fixed 32-bit field that holds the raw bits of an IEEE 754 float.
                    // readFixed32 returns an int, and intBitsToFloat reinterprets those bits, so
                    // 0x3F800000 becomes 1.0f. Reading this field as a varint would consume the
                    // wrong bytes.
                    message.videoDuration = Float.intBitsToFloat(reader.readFixed32());
                    break;
                case 31:
                    message.forecastGenNeedTime = reader.readInt64();
                    break;
                case 32:
                    message.replayRelativeTime = reader.readInt64();
                    break;

                case 33:
                    // The show info nests further: its decoder hands its tag 5 to the single-gift
                    // decoder, so three levels of messages share this reader.
                    message.showInfo = _LiveFragmentShowInfo_ProtoDecoder.decode(reader);
                    break;
                case 34:
                    // Tags 34, 46 and 51 all use the video-meta decoder but fill mp4VideoMetaInfo,
                    // originalMp4VideoMetaInfo and revertMp4VideoMetaInfo respectively, so only
                    // the case number decides which copy is filled.
                    message.mp4VideoMetaInfo = _VideoMetaInfo_ProtoDecoder.decode(reader);
                    break;
                case 35:
                    message.fragmentTypeNew = reader.readInt32();
                    break;
                case 36:
                    // Each tag 36 occurrence is one sprite item, appended in wire order.
                    message.spriteList.add(_SpriteImageItem_ProtoDecoder.decode(reader));
                    break;
                case 37:
                    message.publishPageParams = _PublishPageParams_ProtoDecoder.decode(reader);
                    break;
                case 38:
                    message.businessId = reader.readInt64();
                    break;
                case 39:
                    message.subType = ProtoReaderUtils.readString(reader);
                    break;
                case 40:
                    message.fragmentIdEncode = ProtoReaderUtils.readString(reader);
                    break;
                case 41:
                    message.rendered = ProtoReaderUtils.readBool(reader);
                    break;
                case 42:
                    message.resolutionChanged = ProtoReaderUtils.readBool(reader);
                    break;
                case 43:
                    message.videoStatus = reader.readInt32();
                    break;
                case 44:
                    message.messageContentPb = ProtoReaderUtils.readString(reader);
                    break;
                case 45:
                    message.originalVid = ProtoReaderUtils.readString(reader);
                    break;
                case 46:
                    message.originalMp4VideoMetaInfo = _VideoMetaInfo_ProtoDecoder.decode(reader);
                    break;
                case 47:
                    message.messageShareScene = ProtoReaderUtils.readString(reader);
                    break;
                case 48:
                    message.postStatus = reader.readInt32();
                    break;
                case 49:
                    message.revertStatus = reader.readInt32();
                    break;
                case 50:
                    message.showRevertVideo = ProtoReaderUtils.readBool(reader);
                    break;
                case 51:
                    message.revertMp4VideoMetaInfo = _VideoMetaInfo_ProtoDecoder.decode(reader);
                    break;
                case 52:
                    message.revertVid = ProtoReaderUtils.readString(reader);
                    break;
                // Tags 53 and 54 have no case and fall to the default skip, so the numbering jumps
                // from 52 to 55.
                case 55:
                    message.videoQualityStrategy = reader.readInt32();
                    break;
                case 56:
                    message.gifCoverUrl = ProtoReaderUtils.readString(reader);
                    break;
                case 57:
                    message.postByScene = reader.readInt32();
                    break;
                case 58:
                    message.itemIdStr = ProtoReaderUtils.readString(reader);
                    break;
                case 59:
                    message.isGifCover = ProtoReaderUtils.readBool(reader);
                    break;
                case 60:
                    message.smallCoverUrl = ProtoReaderUtils.readString(reader);
                    break;
                // Skipped tags leave every field unassigned, so an unknown tag does not stop
                // decoding.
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
