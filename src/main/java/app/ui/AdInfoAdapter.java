/*
 * Converts AdInfo objects to and from the protobuf wire format through Wire's ProtoAdapter
 * contract. encode writes twenty numbered fields in ascending tag order, then any unknown-field
 * bytes held on the object. encodedSize adds up the same parts, so a parent message can write a
 * matching length prefix before calling encode. decode reads tags until the message ends and fills
 * a fresh AdInfo field by field. Nested image and unlock data go through the ImageModel2 and
 * ActionInfo3 adapters, so their layouts live there.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class AdInfoAdapter extends ProtoAdapter {
    public AdInfoAdapter() {
        // LENGTH_DELIMITED tells Wire that an AdInfo embedded in another message is written as a
        // length prefix plus payload, so encodedSize must agree exactly with what encode writes.
        super(FieldEncoding.LENGTH_DELIMITED, AdInfo.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        AdInfo adInfo = (AdInfo) obj;
        // Wire's encodeWithTag writes nothing for a null value, so unset fields cost no bytes. A
        // set string is a key byte, a length varint and the UTF-8 bytes: for example, id = "abc"
        // gives 1 + 1 + 3 = 5 bytes.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, adInfo.id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, adInfo.ad_owner_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, adInfo.ad_owner_name);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, adInfo.detail_desc);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, adInfo.detail_letters);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, adInfo.detail_open_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, adInfo.detail_web_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, adInfo.detail_web_url_title);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, adInfo.screen_desc);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 10, adInfo.screen_switch);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 11, adInfo.publish_icon_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, adInfo.publish_letters);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 13, adInfo.publish_open_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 14, adInfo.publish_web_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 15, adInfo.publish_web_url_title);
        // From tag 16 onward the key no longer fits in one byte, since (16 << 3) | 2 = 130 exceeds
        // 127, so these fields pay two key bytes.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 16, adInfo.music_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 17, adInfo.challenge_id);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 18, adInfo.screen_icon);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 19, adInfo.expire_time);
        ActionInfo3.ADAPTER.encodeWithTag(protoWriter, 20, adInfo.unlock_info);
        // Whatever bytes the AdInfo holds as unknown fields are written verbatim and last;
        // encodedSize counts them through unknownFields().size(), which keeps the two methods in
        // step.
        protoWriter.writeBytes(adInfo.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        AdInfo adInfo = (AdInfo) obj;
        // Sums the same twenty terms encode writes, listed from tag 20 down to 1; the order of
        // addition is irrelevant. Changing a field here without the same change in encode makes
        // the length prefix disagree with the payload. Example: expire_time = 100 at tag 19 costs
        // a 2-byte key (152) plus 1 value byte, which is 3.
        return adInfo.unknownFields().size() + ActionInfo3.ADAPTER.encodedSizeWithTag(20, adInfo.unlock_info) + ProtoAdapter.INT64.encodedSizeWithTag(19, adInfo.expire_time) + ImageModel2.ADAPTER.encodedSizeWithTag(18, adInfo.screen_icon) + ProtoAdapter.STRING.encodedSizeWithTag(17, adInfo.challenge_id) + ProtoAdapter.STRING.encodedSizeWithTag(16, adInfo.music_id) + ProtoAdapter.STRING.encodedSizeWithTag(15, adInfo.publish_web_url_title) + ProtoAdapter.STRING.encodedSizeWithTag(14, adInfo.publish_web_url) + ProtoAdapter.STRING.encodedSizeWithTag(13, adInfo.publish_open_url) + ProtoAdapter.STRING.encodedSizeWithTag(12, adInfo.publish_letters) + ImageModel2.ADAPTER.encodedSizeWithTag(11, adInfo.publish_icon_url) + ProtoAdapter.BOOL.encodedSizeWithTag(10, adInfo.screen_switch) + ProtoAdapter.STRING.encodedSizeWithTag(9, adInfo.screen_desc) + ProtoAdapter.STRING.encodedSizeWithTag(8, adInfo.detail_web_url_title) + ProtoAdapter.STRING.encodedSizeWithTag(7, adInfo.detail_web_url) + ProtoAdapter.STRING.encodedSizeWithTag(6, adInfo.detail_open_url) + ProtoAdapter.STRING.encodedSizeWithTag(5, adInfo.detail_letters) + ProtoAdapter.STRING.encodedSizeWithTag(4, adInfo.detail_desc) + ProtoAdapter.STRING.encodedSizeWithTag(3, adInfo.ad_owner_name) + ProtoAdapter.STRING.encodedSizeWithTag(2, adInfo.ad_owner_id) + ProtoAdapter.STRING.encodedSizeWithTag(1, adInfo.id);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        AdInfo adInfo = new AdInfo();
        // beginMessage returns a token that endMessage needs in order to restore the reader's
        // limit for the enclosing message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return adInfo;
            }
            switch (nextTag) {
                case 1:
                    // A tag seen more than once overwrites the earlier value, so the last
                    // occurrence wins. Tags never seen leave whatever the new AdInfo starts with.
                    adInfo.id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    adInfo.ad_owner_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    adInfo.ad_owner_name = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    adInfo.detail_desc = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    adInfo.detail_letters = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    adInfo.detail_open_url = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    adInfo.detail_web_url = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 8:
                    adInfo.detail_web_url_title = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 9:
                    adInfo.screen_desc = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 10:
                    adInfo.screen_switch = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 11:
                    adInfo.publish_icon_url = ImageModel2.ADAPTER.decode(protoReader);
                    break;
                case 12:
                    adInfo.publish_letters = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 13:
                    adInfo.publish_open_url = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 14:
                    adInfo.publish_web_url = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 15:
                    adInfo.publish_web_url_title = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 16:
                    adInfo.music_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 17:
                    adInfo.challenge_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 18:
                    adInfo.screen_icon = ImageModel2.ADAPTER.decode(protoReader);
                    break;
                case 19:
                    adInfo.expire_time = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 20:
                    adInfo.unlock_info = ActionInfo3.ADAPTER.decode(protoReader);
                    break;
                default:
                    // Any other tag is read with the raw adapter for its wire type and the result
                    // is discarded. This moves the reader past the field; the value is not stored
                    // on the AdInfo.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }
}
