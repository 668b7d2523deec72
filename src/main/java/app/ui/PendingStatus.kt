/*
 * Verify result marker holding optional reason code, message and status reason.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.StatusReason

data class PendingStatus(
        val reasonCode: Int?,
        val reasonMsg: String?,
        val statusReason: StatusReason?
) : VerifyResultMarker
