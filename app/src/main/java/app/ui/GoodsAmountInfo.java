/*
 * Wraps one AmountBreakdown under goods_amount_breakdown; GoodsAmountInfoAdapter decodes it from
 * protobuf tag 1, and each new instance carries empty unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GoodsAmountInfo extends Message<GoodsAmountInfo, GoodsAmountInfoBuilder> {
    public static final ProtoAdapter<GoodsAmountInfo> ADAPTER = new GoodsAmountInfoAdapter();
    public AmountBreakdown goods_amount_breakdown;

    public GoodsAmountInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final GoodsAmountInfoBuilder newBuilder() {
        return null;
    }
}
