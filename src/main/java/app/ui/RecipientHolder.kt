/*
 * Holds the current recipient info and updates it from recipient events. hasRecipient,
 * hasValidRecipient and toUserVirtualInfo all read that one field, which stays null until it is
 * set from outside.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.UserVirtualInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecipientInfo
import org.json.JSONObject

class RecipientHolder {
    var recipientInfo: RecipientInfo? = null

    fun hasRecipient(): Boolean {
        return recipientInfo != null
    }

    fun hasValidRecipient(): Boolean {
        return recipientInfo?.isValid ?: false
    }

    fun toUserVirtualInfo(): UserVirtualInfo? {
        recipientInfo?.recipientData?.let {
            return UserVirtualInfo(null, it)
        }
        return null
    }

    /**
     * Only ec_recipient_data_update is handled. A missing validated key means false and a missing
     * data key means an empty string, while unparsable params are reported and leave recipientInfo
     * unchanged.
     */
    fun handleEvent(eventType: String?, params: String?) {
        when (eventType) {
            "ec_recipient_data_update" -> {
                try {
                    val obj = JSONObject(params)
                    val validated= obj.optBoolean("validated", false)
                    val data = obj.optString("data", "")
                    updateRecipientData(data, validated)
                } catch (e: Exception) {
                    ErrorReporter6.report(ErrorCode4.ERR_PDP_JSON_PARSE, e, null)
                    PaymentLogger2.log("parase EC_RECIPIENT_DATA_UPDATE event params error: ${e.stackTrace}")
                }
            }
        }
    }

    fun updateRecipientData(data: String, validated: Boolean) {
        // Only an existing recipient is updated, keeping its schema and nodeId. With no recipient
        // set, the event has no effect.
        recipientInfo = if (recipientInfo != null) {
            recipientInfo?.let { it.copy(it.schema, data, validated, it.nodeId) }
        } else {
            null
        }
    }
}
