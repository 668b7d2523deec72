/*
 * Builds analytics events for the content reuse popups. It maps numeric privacy values to labels
 * and derives a user type from the account and item agreement records. Show and click events share
 * one payload layout, with optional extras merged in last.
 */
package app.ui

object ContentReuseStatus {
    const val EVERYONE_STATUS = 0

    /**
     * A record counts as pending only when it exists with status 1; a missing record counts as not
     * pending.
     */
    fun getUserType(isTypeOne: Boolean): String {
        val agreementRecord = PrivacySettingsManager2.getAgreementRecord("account_content_reuse")
        val accountStatus = agreementRecord?.status == 1
        val agreementRecord2 = PrivacySettingsManager2.getAgreementRecord("item_content_reuse")
        val itemStatus = agreementRecord2?.status == 1

        return if (accountStatus) {
            // With both records pending the popup type does not matter.
            if (itemStatus) {
                "type2"
            } else {
                "type3"
            }
        } else {
            // When only the item record is pending, the popup decides the result: "type1" for
            // video_type1 and "type2" otherwise. When neither record is pending, the result is
            // "type4".
            if (itemStatus) {
                if (isTypeOne) "type1" else "type2"
            } else {
                "type4"
            }
        }
    }

    /**
     * Duet and stitch use 0/1/3, while stickers use 1/4/5, for the same three labels; any other
     * value yields an empty string.
     */
    fun getDuetStitchStatus(status: Int): String {
        return when (status) {
            EVERYONE_STATUS -> "everyone"
            1 -> "friends"
            3 -> "onlyyou"
            else -> ""
        }
    }

    /**
     * For example, 4 maps to "friends" here but to "" in getDuetStitchStatus.
     */
    fun getStickerStatus(status: Int): String {
        return when (status) {
            1 -> "everyone"
            4 -> "friends"
            5 -> "onlyyou"
            else -> ""
        }
    }

    fun reportPopupShow(popupType: String, enterFrom: String, extraParams: Map<String, String>?) {
        // The type flag is true only for the exact string "video_type1", so "account" and
        // "video_type2" both pass false.
        val params = EventParams21()
            .put("enter_method", "system_show")
            .put("enter_from", enterFrom)
            .put("user_type", getUserType("video_type1" == popupType))
            .put("popup_type", popupType)
        // Extras are put after the fixed keys, so a duplicate key in extraParams overwrites the
        // fixed value.
        if (extraParams != null) {
            params.values.putAll(extraParams)
        }
        PaasEventTrackProxy.onEventV3("reuse_content_popup_show", params.values)
    }

    /**
     * Sends the same payload as reportPopupShow plus click_status, under a separate event name.
     */
    fun reportPopupClick(popupType: String, enterFrom: String, clickStatus: String, extraParams: Map<String, String>?) {
        val params = EventParams21()
            .put("enter_method", "system_show")
            .put("enter_from", enterFrom)
            .put("click_status", clickStatus)
            .put("user_type", getUserType("video_type1" == popupType))
            .put("popup_type", popupType)
        if (extraParams != null) {
            params.values.putAll(extraParams)
        }
        PaasEventTrackProxy.onEventV3("reuse_content_popup_click", params.values)
    }
}
