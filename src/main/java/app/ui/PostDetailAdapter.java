/*
 * Converts ImageConsumptionInfoV2 objects to and from protobuf bytes through Wire. decode loops
 * over tags until nextTag returns -1, then closes the message after the loop and returns the
 * filled object. encodedSize and encode handle the same tags, 1 to 7 and 100, so the reported size
 * matches the bytes written and can serve as a length prefix. Nested parts, such as image entries,
 * the cover and the translation block, are handed to their own ADAPTER fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PostDetailAdapter extends ProtoAdapter {
    public PostDetailAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ImageConsumptionInfoV2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        ImageConsumptionInfoV2 imageConsumptionInfoV2 = new ImageConsumptionInfoV2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // Leaving the loop instead of returning inside it keeps a single endMessage call,
                // which must receive the token from beginMessage.
                break;
            } else if (nextTag == 100) {
                imageConsumptionInfoV2.post_extra = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 7) {
                imageConsumptionInfoV2.help_post_info = CommentButtonInfo.ADAPTER.decode(protoReader);
            } else if (nextTag != 4) {
                switch (nextTag) {
                    case 1:
                        // images grows by one entry per tag-1 occurrence, so the list must already
                        // exist. image_post_cover and the other single fields keep only the last
                        // value read.
                        imageConsumptionInfoV2.images.add(ImagePostInfoV2.ADAPTER.decode(protoReader));
                        break;
                    case 2:
                        imageConsumptionInfoV2.image_post_cover = ImagePostInfoV2.ADAPTER.decode(protoReader);
                        break;
                    case 3:
                        // FLOAT is a fixed 32-bit field, so a non-null music_volume costs 1 key
                        // byte plus 4 value bytes.
                        imageConsumptionInfoV2.music_volume = ProtoAdapter.FLOAT.decode(protoReader);
                        break;
                    default:
                        switch (nextTag) {
                            case 5:
                                imageConsumptionInfoV2.photomode_image_quality_info = ProtoAdapter.STRING.decode(protoReader);
                                break;
                            case 6:
                                imageConsumptionInfoV2.translation_info = TranslationInfo2.ADAPTER.decode(protoReader);
                                break;
                            default:
                                // Unlisted tags, such as 8 or 99, are read with the raw adapter
                                // for their wire type only to skip them. Nothing is stored.
                                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                                break;
                        }
                }
            } else {
                imageConsumptionInfoV2.title = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return imageConsumptionInfoV2;
    }

    @Override
    public final int encodedSize(Object obj) {
        ImageConsumptionInfoV2 imageConsumptionInfoV2 = (ImageConsumptionInfoV2) obj;
        // The terms are not in tag order, which makes no difference to a sum. Tag 100 needs a
        // two-byte key, so a post_extra of "ab" costs 2 key bytes, 1 length byte and 2 data bytes,
        // 5 in all. Null fields add 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(5, imageConsumptionInfoV2.photomode_image_quality_info) + ImagePostInfoV2.ADAPTER.asRepeated().encodedSizeWithTag(1, imageConsumptionInfoV2.images) + ImagePostInfoV2.ADAPTER.encodedSizeWithTag(2, imageConsumptionInfoV2.image_post_cover) + ProtoAdapter.FLOAT.encodedSizeWithTag(3, imageConsumptionInfoV2.music_volume) + ProtoAdapter.STRING.encodedSizeWithTag(4, imageConsumptionInfoV2.title) + TranslationInfo2.ADAPTER.encodedSizeWithTag(6, imageConsumptionInfoV2.translation_info) + CommentButtonInfo.ADAPTER.encodedSizeWithTag(7, imageConsumptionInfoV2.help_post_info) + ProtoAdapter.STRING.encodedSizeWithTag(100, imageConsumptionInfoV2.post_extra) + imageConsumptionInfoV2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        ImageConsumptionInfoV2 imageConsumptionInfoV2 = (ImageConsumptionInfoV2) obj;
        // Fields are written in ascending tag order. decode accepts any order, but this order
        // fixes the byte layout.
        ImagePostInfoV2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, imageConsumptionInfoV2.images);
        ImagePostInfoV2.ADAPTER.encodeWithTag(protoWriter, 2, imageConsumptionInfoV2.image_post_cover);
        ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 3, imageConsumptionInfoV2.music_volume);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, imageConsumptionInfoV2.title);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, imageConsumptionInfoV2.photomode_image_quality_info);
        TranslationInfo2.ADAPTER.encodeWithTag(protoWriter, 6, imageConsumptionInfoV2.translation_info);
        CommentButtonInfo.ADAPTER.encodeWithTag(protoWriter, 7, imageConsumptionInfoV2.help_post_info);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 100, imageConsumptionInfoV2.post_extra);
        // Unknown-field bytes follow the known fields and are also counted in encodedSize, which
        // keeps the two methods in step.
        protoWriter.writeBytes(imageConsumptionInfoV2.unknownFields());
    }
}
