package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticLinkText

/**
 * 物流数据封装
 */

data class ArgumentItem(
    val params: LogisticLinkText,
    val argumentType: ArgumentType
)
