package com.ss.android.ugc.aweme.ecommerce.base.sku.model;

/** The state of a product's SKU selection panel. */
public class SkuPanelState {
}
