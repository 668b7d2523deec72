package com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto;

import java.io.Serializable;

/**
 * One SKU of a product, as the product's data lists it: its id, the warehouse that ships it, and
 * the fewest units that one order takes.
 */
public class SkuItem implements Serializable {
    public String skuId;
    public String warehouseId;
    public Integer minBuyQuantity;
}
