/*
 * Decodes and sizes SkuItem2 messages in protobuf wire format. decode reads tags until -1 and
 * switches on each one. Tags 1, 2, 4 and 5 fill sku_id, product_id, seller_id and real_price as
 * strings, tags 3 and 6 fill biz_type and count as int32, and other tags are consumed and dropped.
 * encodedSize uses the same tag numbers, so both methods must change together when a field is
 * added.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SkuItemAdapter2 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        SkuItem2 skuItem2 = new SkuItem2();
        // endMessage needs this token after the loop to confirm that the message was read up to
        // its declared end.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    skuItem2.sku_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    skuItem2.product_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    skuItem2.biz_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 4:
                    skuItem2.seller_id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    skuItem2.real_price = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    skuItem2.count = ProtoAdapter.INT32.decode(protoReader);
                    break;
                default:
                    // Skipping an unknown field by decoding it with its own wire encoding keeps
                    // the reader aligned on the next tag.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
        protoReader.endMessage(beginMessage);
        return skuItem2;
    }

    @Override
    public final int encodedSize(Object obj) {
        SkuItem2 skuItem2 = (SkuItem2) obj;
        // Example: a two-character sku_id gives 1 + 1 + 2 = 4 bytes and count 3 gives 1 + 1 = 2
        // bytes, for 6 in total, and null fields add 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, skuItem2.sku_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, skuItem2.product_id) + ProtoAdapter.INT32.encodedSizeWithTag(3, skuItem2.biz_type) + ProtoAdapter.STRING.encodedSizeWithTag(4, skuItem2.seller_id) + ProtoAdapter.STRING.encodedSizeWithTag(5, skuItem2.real_price) + ProtoAdapter.INT32.encodedSizeWithTag(6, skuItem2.count) + skuItem2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    }

    public SkuItemAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, SkuItem2.class);
    }
}
