/*
 * Converts PromotionInfo3 to and from protobuf wire bytes with Wire's reader and writer, binding
 * each of its nine fields to a fixed tag from 1 to 9. Decoding fills a fresh instance field by
 * field; encodedSize and encode walk the same tags in the same order, so the size reported matches
 * the bytes written. Nested images, text style and tracking data go through those types' own
 * ADAPTER instances.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PromotionInfoAdapter2 extends ProtoAdapter {
    public PromotionInfoAdapter2() {
        // Length-delimited encoding means the message is nested as a length prefix followed by its
        // body.
        super(FieldEncoding.LENGTH_DELIMITED, PromotionInfo3.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        PromotionInfo3 promotionInfo3 = new PromotionInfo3();
        // The token from beginMessage must be handed back to endMessage, which checks that reading
        // stopped exactly at the message's end.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once the message body is exhausted; any other value is a field
            // tag to dispatch.
            if (nextTag != -1) {
                // A tag seen twice replaces the earlier value, since each assignment overwrites
                // the field.
                switch (nextTag) {
                    case 1:
                        promotionInfo3.promotion_text = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        promotionInfo3.promotion_type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 3:
                        promotionInfo3.promotion_style = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 4:
                        promotionInfo3.promotion_icon = ImageInfo2.ADAPTER.decode(protoReader);
                        break;
                    case 5:
                        promotionInfo3.promotion_text_style = PromotionTextStyle2.ADAPTER.decode(protoReader);
                        break;
                    case 6:
                        promotionInfo3.query_promotion_priority = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 7:
                        promotionInfo3.background_color = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 8:
                        promotionInfo3.background_image = ImageInfo2.ADAPTER.decode(protoReader);
                        break;
                    case 9:
                        promotionInfo3.bcm_standard_track = TrackingParams.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // Reads an unrecognized field with the raw adapter for its wire type and
                        // drops the result, so unknownFields remains empty after decoding.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return promotionInfo3;
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        PromotionInfo3 promotionInfo3 = (PromotionInfo3) obj;
        // Null fields add 0, so only set fields count. Example: promotion_text "abc" costs 1 key
        // byte + 1 length byte + 3 = 5, and promotion_type 5 costs 1 key byte for tag 2 + 1 varint
        // byte = 2, giving 7 when everything else is null.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, promotionInfo3.promotion_text) + ProtoAdapter.INT32.encodedSizeWithTag(2, promotionInfo3.promotion_type) + ProtoAdapter.INT64.encodedSizeWithTag(3, promotionInfo3.promotion_style) + ImageInfo2.ADAPTER.encodedSizeWithTag(4, promotionInfo3.promotion_icon) + PromotionTextStyle2.ADAPTER.encodedSizeWithTag(5, promotionInfo3.promotion_text_style) + ProtoAdapter.INT32.encodedSizeWithTag(6, promotionInfo3.query_promotion_priority) + ProtoAdapter.STRING.encodedSizeWithTag(7, promotionInfo3.background_color) + ImageInfo2.ADAPTER.encodedSizeWithTag(8, promotionInfo3.background_image) + TrackingParams.ADAPTER.encodedSizeWithTag(9, promotionInfo3.bcm_standard_track) + promotionInfo3.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
        PromotionInfo3 promotionInfo3 = (PromotionInfo3) obj;
        // Writes in tag order; encodeWithTag skips null values, matching the zero sizes counted in
        // encodedSize.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, promotionInfo3.promotion_text);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, promotionInfo3.promotion_type);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, promotionInfo3.promotion_style);
        ImageInfo2.ADAPTER.encodeWithTag(protoWriter, 4, promotionInfo3.promotion_icon);
        PromotionTextStyle2.ADAPTER.encodeWithTag(protoWriter, 5, promotionInfo3.promotion_text_style);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 6, promotionInfo3.query_promotion_priority);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, promotionInfo3.background_color);
        ImageInfo2.ADAPTER.encodeWithTag(protoWriter, 8, promotionInfo3.background_image);
        TrackingParams.ADAPTER.encodeWithTag(protoWriter, 9, promotionInfo3.bcm_standard_track);
        // Unknown bytes go last, mirroring the final term of encodedSize.
        protoWriter.writeBytes(promotionInfo3.unknownFields());
    }
}
