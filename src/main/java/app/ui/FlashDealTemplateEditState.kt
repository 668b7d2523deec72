/*
 * Holds the flash deal template editor's fields as an immutable data class, so changes go through
 * copy; every field but content and activityNum may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateFieldProduct

data class FlashDealTemplateEditState(
    val product: TemplateFieldProduct? = null,
    val flashDealPrice: String? = null,
    val originPrice: String? = null,
    val content: String = "",
    val activityStatus: Int? = null,
    val activityId: Long? = null,
    val activityNum: Int = 0,
    val startTime: Long? = null,
    val endTime: Long? = null,
) : ViewState
