package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model

/**
 * One billboard of a live shop room, as the room's billboard area shows it: its id, title, type
 * (-1 when unknown), its card form ([uiType]: 3 a static card, 1 and 2 a paged one) and the schema
 * that a click opens.
 */
data class ECBillboard(
    val billboardId: String? = null,
    val title: String? = null,
    val billboardType: Int? = null,
    val uiType: Int? = null,
    val schema: String? = null,
)
