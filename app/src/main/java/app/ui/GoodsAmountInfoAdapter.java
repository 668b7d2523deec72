/*
 * Sizes and decodes GoodsAmountInfo, reading the nested AmountBreakdown at tag 1 through
 * AmountBreakdown.ADAPTER, so the inner fields follow that adapter's tag rules.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GoodsAmountInfoAdapter extends ProtoAdapter {
    public GoodsAmountInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, GoodsAmountInfo.class);
    }

    public final int encodedSize(Object obj) {
        GoodsAmountInfo goodsAmountInfo = (GoodsAmountInfo) obj;
        // A null breakdown contributes 0; otherwise the nested size plus its tag and length prefix
        // is counted.
        return AmountBreakdown.ADAPTER.encodedSizeWithTag(1, goodsAmountInfo.goods_amount_breakdown) + goodsAmountInfo.unknownFields().size();
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        GoodsAmountInfo goodsAmountInfo = new GoodsAmountInfo();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(token);
                return goodsAmountInfo;
            } else if (nextTag != 1) {
                // Unrecognized tags are consumed and discarded, which keeps the reader positioned
                // at the start of the next field.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // If tag 1 appears twice, the later breakdown replaces the earlier one instead of
                // being merged with it.
                goodsAmountInfo.goods_amount_breakdown = AmountBreakdown.ADAPTER.decode(protoReader);
            }
        }
    }

    public final void encode(ProtoWriter protoWriter, Object obj) {}
}
