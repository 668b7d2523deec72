/*
 * Wire protobuf message carrying four optional string fields and two optional int32 fields, which
 * its static ADAPTER, a SkuItemAdapter2, decodes and sizes by tag.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SkuItem2 extends Message<SkuItem2, SkuItemBuilder> {
    public static final ProtoAdapter<SkuItem2> ADAPTER = new SkuItemAdapter2();
    public Integer biz_type;
    public Integer count;
    public String product_id;
    public String real_price;
    public String seller_id;
    /**
     * Each field stays null until decode reads its tag, and null fields add nothing to
     * encodedSize.
     */
    public String sku_id;

    @Override
    public SkuItemBuilder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public SkuItemBuilder newBuilderTyped() {
        return null;
    }

    public SkuItem2() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
