/*
 * Groups a product pack with its string key, integer type and a value stream of packs; only pack
 * can be reassigned after construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

public final class PdpProductPackHolder {
    public final String key;
    public final ValueStream<ProductPackStruct> observable;
    public ProductPackStruct pack;
    public final int type;

    /**
     * Argument order is key, type, stream, pack.
     */
    public PdpProductPackHolder(String str, int i, ValueStream<ProductPackStruct> observable, ProductPackStruct productPackStruct) {
        this.key = str;
        this.type = i;
        this.observable = observable;
        this.pack = productPackStruct;
    }
}
