/*
 * Holds one bag item as shown in the match item grid. It pairs the source BagItem with display
 * values. The var fields (count, expiry, time left, send and combo state, needUpdate) are changed
 * in place. itemType, itemId and available stay fixed.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.model.GiftPanelBanner
import webcast.data.BagItem

data class MatchItem(
    val originItemData: BagItem,
    var count: Long,
    var nextCount: Long?,
    var expireAt: Long,
    var nextExpireAt: Long?,
    var displayTimeLeft: String,
    val nameText: String,
    val previewImage: ImageModel?,
    val image: ImageModel?,
    val banner: GiftPanelBanner?,
    val itemType: Int,
    val itemId: Long,
    val available: Boolean,
    val toastWhenUnavailable: String,
    var sendLoading: Boolean,
    val giftPrice: Long,
    val combo: Boolean,
    val groupId: Long,
    var sentTotalCount: Int,
    var comboCount: Int,
    var comboSeqNo: Int,
    var isSendError: Boolean,
    val activeAt: Long,
    var needUpdate: Boolean,
) : LinkBase() {
    /**
     * Maps the numeric itemType to a fixed label, such as 7 giving "no2_booster". Codes 5 and 6,
     * like any other unlisted code, give "unknown".
     */
    fun itemTypeName(): String {
        return when (itemType) {
            1 -> "boosting_gloves"
            2 -> "magic_smokes"
            3 -> "time_extending"
            4 -> "hammer"
            7 -> "no2_booster"
            8 -> "no3_booster"
            9 -> "vault_gloves"
            else -> "unknown"
        }
    }
}
