/*
 * Holds a verification rejection's optional alert message, reason code, title and content as a
 * VerifyResultMarker. Equality compares all four fields, and the hash folds them in the order
 * title, content, reasonCode, alertMsg with multiplier 31.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.response.AlertMsg

class RejectInfo(
    val alertMsg: AlertMsg?,
    val reasonCode: Int?,
    val title: String?,
    val content: String?
) : VerifyResultMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RejectInfo) return false

        if (title != other.title) return false
        if (content != other.content) return false
        if (reasonCode != other.reasonCode) return false
        if (alertMsg != other.alertMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        // A null reasonCode hashes to 0 through Kotlin's nullable hashCode, matching the explicit
        // 0 used for the other null fields.
        result = 31 * result + reasonCode.hashCode()
        result = 31 * result + (alertMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Reject(title=$title, content=$content, reasonCode=$reasonCode, alertMsg=$alertMsg)"
}
