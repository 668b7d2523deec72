/*
 * Builder type paired with GoodsAmountInfo to fill Wire's Message generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class GoodsAmountInfoBuilder extends Message.Builder<GoodsAmountInfo, GoodsAmountInfoBuilder> {
    public final GoodsAmountInfo build() {
        return null;
    }
}
