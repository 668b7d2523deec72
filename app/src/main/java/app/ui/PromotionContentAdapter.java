/*
 * Reads a PromotionTip from protobuf bytes with Wire and reports its encoded size. decode maps
 * four tags onto a new PromotionTip and hands the icon and rich-text parts to the Icon3 and
 * TemplateText2 adapters.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PromotionContentAdapter extends ProtoAdapter {
    public PromotionContentAdapter() {
        // Registers PromotionTip as the type this adapter handles, framed with a length prefix
        // when nested.
        super(FieldEncoding.LENGTH_DELIMITED, PromotionTip.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        PromotionTip tip = new PromotionTip();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            // Tags 4 to 7 have no branch here. They reach the skip branch below
                            // with any other unknown tag, and their values are read and then
                            // dropped.
                            if (nextTag != 8) {
                                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                            } else {
                                // TemplateText2's adapter reads the nested length prefix and body,
                                // which leaves the reader at the next field of this tip.
                                tip.content_rich_text = TemplateText2.ADAPTER.decode(protoReader);
                            }
                        } else {
                            tip.icon = Icon3.ADAPTER.decode(protoReader);
                        }
                    } else {
                        // The value is stored as a 64-bit varint, and a second tag 2 replaces the
                        // first.
                        tip.promotion_usable_end_time = ProtoAdapter.INT64.decode(protoReader);
                    }
                } else {
                    tip.content = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return tip;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final int encodedSize(Object obj) {
        PromotionTip tip = (PromotionTip) obj;
        // Sums the tagged size of each present field plus the unknown bytes. Tag 8 still fits a
        // one-byte key (8<<3|2 = 66), because keys stay one byte for tags up to 15.
        return TemplateText2.ADAPTER.encodedSizeWithTag(8, tip.content_rich_text) + Icon3.ADAPTER.encodedSizeWithTag(3, tip.icon) + ProtoAdapter.INT64.encodedSizeWithTag(2, tip.promotion_usable_end_time) + ProtoAdapter.STRING.encodedSizeWithTag(1, tip.content) + tip.unknownFields().size();
    }
}
