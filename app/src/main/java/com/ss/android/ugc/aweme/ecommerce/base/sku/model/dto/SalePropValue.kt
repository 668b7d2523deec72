package com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto

/** One value of a product's sale property (a colour, a size): its id and its display text. */
data class SalePropValue(
    val propValueId: String? = null,
    val propValue: String? = null,
)
