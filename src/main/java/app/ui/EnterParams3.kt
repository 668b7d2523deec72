/*
 * Options for opening the order summary screen; @JvmOverloads gives Java callers constructors for
 * each default, and only hideDiscountLayout defaults to true.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary

internal data class EnterParams3 @JvmOverloads constructor(
            val goneBottomButton: Boolean = false,
            val goneNavBarLeftArrow: Boolean = false,
            val visibleNavBarRightCross: Boolean = false,
            val summary: Summary? = null,
            val usOrderSummaryVO: UsOrderSummaryItem? = null,
            val hideDiscountLayout: Boolean = true
        )
