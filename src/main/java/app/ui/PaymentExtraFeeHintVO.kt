/*
 * Wraps an optional ExtraFeeStatement, null when no statement is supplied.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.extrafee.ExtraFeeStatement

data class PaymentExtraFeeHintVO(val statement: ExtraFeeStatement? = null)
