/*
 * Converts BannerInfo3 messages to and from the protobuf wire format using Wire. decode walks the
 * tags of one length-delimited message and fills the matching BannerInfo3 fields, handing each
 * nested message to the ADAPTER of that field's type. encode writes fields 1 to 7 in tag order and
 * then appends the message's retained unknown bytes. encodedSize adds up exactly the same pieces,
 * so a parent message's length prefix matches what encode emits.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class BannerInfoAdapter2 extends ProtoAdapter<BannerInfo3> {
    public BannerInfoAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, BannerInfo3.class);
    }

    @Override
    public final BannerInfo3 decode(ProtoReader protoReader) {
        BannerInfo3 ret = new BannerInfo3();
        // The token from beginMessage must be passed back to endMessage, and nextTag returns -1
        // once the bytes of this message are consumed, which ends the loop.
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one, as for every singular field in this switch.
                        ret.banner_enabled = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 2:
                        ret.meta_info = MetaComponentList.ADAPTER.decode(protoReader);
                        break;
                    case 3:
                        ret.button = ButtonInfo4.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        ret.high_tag = TagList.ADAPTER.decode(protoReader);
                        break;
                    case 5:
                        ret.meta_tag = TagList.ADAPTER.decode(protoReader);
                        break;
                    case 6:
                        ret.info_bar = InfoBarList.ADAPTER.decode(protoReader);
                        break;
                    case 7:
                        ret.bottom_tag = TagList.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // An unrecognised tag is read with the adapter for its wire type only to
                        // move past it; the value is discarded and not stored in unknownFields.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(token);
                return ret;
            }
        }
    }

    @Override
    public final int encodedSize(BannerInfo3 message) {
        // Each encodedSizeWithTag returns 0 for a null field, so unset fields cost nothing. For
        // example, banner_enabled = true alone adds 2 bytes: one key byte for tag 1 and one varint
        // byte.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, message.banner_enabled) + MetaComponentList.ADAPTER.encodedSizeWithTag(2, message.meta_info) + ButtonInfo4.ADAPTER.encodedSizeWithTag(3, message.button) + TagList.ADAPTER.encodedSizeWithTag(4, message.high_tag) + TagList.ADAPTER.encodedSizeWithTag(5, message.meta_tag) + InfoBarList.ADAPTER.encodedSizeWithTag(6, message.info_bar) + TagList.ADAPTER.encodedSizeWithTag(7, message.bottom_tag) + message.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, BannerInfo3 message) {
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, message.banner_enabled);
        MetaComponentList.ADAPTER.encodeWithTag(protoWriter, 2, message.meta_info);
        ButtonInfo4.ADAPTER.encodeWithTag(protoWriter, 3, message.button);
        TagList.ADAPTER.encodeWithTag(protoWriter, 4, message.high_tag);
        TagList.ADAPTER.encodeWithTag(protoWriter, 5, message.meta_tag);
        InfoBarList.ADAPTER.encodeWithTag(protoWriter, 6, message.info_bar);
        TagList.ADAPTER.encodeWithTag(protoWriter, 7, message.bottom_tag);
        // Unknown-field bytes are appended raw after the known fields, which matches the
        // unknownFields().size() term in encodedSize.
        protoWriter.writeBytes(message.unknownFields());
    }
}
