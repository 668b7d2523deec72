package com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto;

/** A product's pack: the product detail page's data of the product and its SKUs. */
public class ProductPackStruct {
}
