/*
 * Reads and writes EffectInfo2 objects as protobuf wire bytes through the Wire library's
 * ProtoAdapter contract, using field numbers 1 through 19. decode walks the tags of one
 * length-delimited message and fills a fresh EffectInfo2, passing nested messages to the
 * ImageModel2, ShareConfig2 and AdInfo adapters. encodedSize and encode pair the same tags with
 * the same adapters in ascending order. When an EffectInfo2 is nested, Wire writes the length
 * prefix from encodedSize before encode writes the body, so the two methods must stay in step.
 * decode must use the same numbers, or a changed tag reads back into the wrong field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class EffectInfoAdapter extends ProtoAdapter<EffectInfo2> {
    public EffectInfoAdapter() {
        // LENGTH_DELIMITED tells Wire that an EffectInfo2 nested in another message is written as
        // key, byte length, then body; the class argument ties this adapter to EffectInfo2.
        super(FieldEncoding.LENGTH_DELIMITED, EffectInfo2.class);
    }

    /**
     * Fields may arrive in any order. A single-valued field seen twice keeps the last value, and a
     * nested message is replaced, not merged. Repeated fields append instead. An IOException from
     * the reader, such as one raised on truncated input, propagates unchanged.
     */
    public EffectInfo2 decode(ProtoReader reader) throws IOException {
        // A tag that never appears leaves its field at whatever the EffectInfo2 constructor set.
        EffectInfo2 build = new EffectInfo2();
        // The token marks where this message ends and must be handed back unchanged to endMessage,
        // which is why it is kept across the loop.
        long beginMessage = reader.beginMessage();
        while (true) {
            // nextTag yields -1 once the reader reaches the end of this message, which is the only
            // way out of the loop.
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        build.id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        build.name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        // Tag 3 is repeated: each occurrence appends one string, so children keeps
                        // wire order and duplicates stay as separate entries.
                        build.children.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        // ImageModel2's adapter reads its own length-delimited body; tags 14 to 16
                        // reuse the same adapter and are told apart only by tag number.
                        build.icon_url = ImageModel2.ADAPTER.decode(reader);
                        break;
                    case 5:
                        build.owner_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        build.owner_nickname = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 7:
                        build.user_count = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 8:
                        build.desc = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 9:
                        build.effect_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 10:
                        build.share_info = ShareConfig2.ADAPTER.decode(reader);
                        break;
                    case 11:
                        build.is_favorite = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 12:
                        build.commerce_sticker = AdInfo.ADAPTER.decode(reader);
                        break;
                    case 13:
                        build.tags.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 14:
                        build.avatar_thumb = ImageModel2.ADAPTER.decode(reader);
                        break;
                    case 15:
                        build.avatar_medium = ImageModel2.ADAPTER.decode(reader);
                        break;
                    case 16:
                        // From field 16 up the key needs two bytes: (16 << 3) | 2 = 130, which is
                        // more than the 127 one varint byte can hold.
                        build.avatar_large = ImageModel2.ADAPTER.decode(reader);
                        break;
                    case 17:
                        // vv_count is a varint, key (17 << 3) | 0 = 136, so it also takes two key
                        // bytes; the value takes from one to ten bytes depending on size and sign.
                        build.vv_count = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 18:
                        build.extra = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 19:
                        build.sec_uid = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // For an unrecognised tag, peekFieldEncoding reports the pending field's
                        // wire type and that type's raw adapter consumes exactly its bytes, so the
                        // loop resumes at the next field. The value read here is discarded and is
                        // not stored on build.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                // endMessage checks that the reader stopped exactly at the boundary recorded by
                // beginMessage before the finished object is returned.
                reader.endMessage(beginMessage);
                return build;
            }
        }
    }

    public int encodedSize(EffectInfo2 effectInfo) {
        // Sums key plus value bytes per field; Wire's encodedSizeWithTag counts a null field as
        // zero. Example: id = "ab" costs 1 key byte + 1 length byte + 2 bytes = 4. Repeated lists
        // cost one key per element. The unknownFields term covers the raw bytes encode appends
        // last.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, effectInfo.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, effectInfo.name) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, effectInfo.children) + ImageModel2.ADAPTER.encodedSizeWithTag(4, effectInfo.icon_url) + ProtoAdapter.STRING.encodedSizeWithTag(5, effectInfo.owner_id) + ProtoAdapter.STRING.encodedSizeWithTag(6, effectInfo.owner_nickname) + ProtoAdapter.INT32.encodedSizeWithTag(7, effectInfo.user_count) + ProtoAdapter.STRING.encodedSizeWithTag(8, effectInfo.desc) + ProtoAdapter.STRING.encodedSizeWithTag(9, effectInfo.effect_id) + ShareConfig2.ADAPTER.encodedSizeWithTag(10, effectInfo.share_info) + ProtoAdapter.BOOL.encodedSizeWithTag(11, effectInfo.is_favorite) + AdInfo.ADAPTER.encodedSizeWithTag(12, effectInfo.commerce_sticker) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, effectInfo.tags) + ImageModel2.ADAPTER.encodedSizeWithTag(14, effectInfo.avatar_thumb) + ImageModel2.ADAPTER.encodedSizeWithTag(15, effectInfo.avatar_medium) + ImageModel2.ADAPTER.encodedSizeWithTag(16, effectInfo.avatar_large) + ProtoAdapter.INT64.encodedSizeWithTag(17, effectInfo.vv_count) + ProtoAdapter.STRING.encodedSizeWithTag(18, effectInfo.extra) + ProtoAdapter.STRING.encodedSizeWithTag(19, effectInfo.sec_uid) + effectInfo.unknownFields().size();
    }

    /**
     * Writes in ascending tag order with the same adapters encodedSize uses; encodeWithTag writes
     * nothing for a null value, matching the zero that encodedSize counts.
     */
    public void encode(ProtoWriter writer, EffectInfo2 effectInfo) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, effectInfo.id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, effectInfo.name);
        // Each list element gets its own tag-3 key, as encodedSize assumes when it sizes the list
        // with asRepeated.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, effectInfo.children);
        ImageModel2.ADAPTER.encodeWithTag(writer, 4, effectInfo.icon_url);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, effectInfo.owner_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, effectInfo.owner_nickname);
        // A negative user_count is sign-extended to a ten-byte varint, so -1 costs 1 key byte + 10
        // value bytes; encodedSize counts the same width.
        ProtoAdapter.INT32.encodeWithTag(writer, 7, effectInfo.user_count);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, effectInfo.desc);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, effectInfo.effect_id);
        ShareConfig2.ADAPTER.encodeWithTag(writer, 10, effectInfo.share_info);
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, effectInfo.is_favorite);
        AdInfo.ADAPTER.encodeWithTag(writer, 12, effectInfo.commerce_sticker);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, effectInfo.tags);
        ImageModel2.ADAPTER.encodeWithTag(writer, 14, effectInfo.avatar_thumb);
        ImageModel2.ADAPTER.encodeWithTag(writer, 15, effectInfo.avatar_medium);
        ImageModel2.ADAPTER.encodeWithTag(writer, 16, effectInfo.avatar_large);
        ProtoAdapter.INT64.encodeWithTag(writer, 17, effectInfo.vv_count);
        ProtoAdapter.STRING.encodeWithTag(writer, 18, effectInfo.extra);
        ProtoAdapter.STRING.encodeWithTag(writer, 19, effectInfo.sec_uid);
        // The raw unknownFields bytes go last; their length is the final term of encodedSize.
        writer.writeBytes(effectInfo.unknownFields());
    }
}
