package com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto

/** A product's sale property (colour, size ...): its id, its name and the values that a buyer picks from. */
data class SaleProp(
    val propId: String? = null,
    val propName: String? = null,
    val salePropValueList: List<SalePropValue>? = null,
)
