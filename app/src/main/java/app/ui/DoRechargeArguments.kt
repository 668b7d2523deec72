/*
 * Bundles the inputs for one recharge request (context, diamond to buy, source, vouchers, reason,
 * page and campaign details) as a value with field-by-field equality, hashing and text.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.wallet.Diamond

/**
 * campaignType defaults to 0 and subSource to null, but vaultGiftId sits between them with no
 * default, so a call that skips campaignType must pass vaultGiftId by name.
 */
class DoRechargeArguments(
    val context: Context?,
    val rechargeDiamondToDo: Diamond,
    val chargeFrom: Int,
    val voucherList: List<String>?,
    val chargeReason: String?,
    val requestPage: String?,
    val firstRecharge: Boolean?,
    val campaignType: Int = 0,
    val vaultGiftId: Int?,
    val subSource: Int? = null
) {



    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoRechargeArguments) return false
        // Context is part of equality, so two otherwise identical argument sets built from
        // different contexts are unequal.
        if (context != other.context) return false
        if (rechargeDiamondToDo != other.rechargeDiamondToDo) return false
        if (chargeFrom != other.chargeFrom) return false
        if (voucherList != other.voucherList) return false
        if (chargeReason != other.chargeReason) return false
        if (requestPage != other.requestPage) return false
        if (firstRecharge != other.firstRecharge) return false
        if (campaignType != other.campaignType) return false
        if (vaultGiftId != other.vaultGiftId) return false
        if (subSource != other.subSource) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0 at its step; with a null context the seed is 0, so the
        // second step yields just the diamond's hash.
        var result = context?.hashCode() ?: 0
        result = 31 * result + rechargeDiamondToDo.hashCode()
        result = 31 * result + chargeFrom
        result = 31 * result + (voucherList?.hashCode() ?: 0)
        result = 31 * result + (chargeReason?.hashCode() ?: 0)
        result = 31 * result + (requestPage?.hashCode() ?: 0)
        result = 31 * result + (firstRecharge?.hashCode() ?: 0)
        result = 31 * result + campaignType
        result = 31 * result + (vaultGiftId?.hashCode() ?: 0)
        result = 31 * result + (subSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DoRechargeArguments(context=$context, rechargeDiamondToDo=$rechargeDiamondToDo, chargeFrom=$chargeFrom, " +
                "voucherList=$voucherList, chargeReason=$chargeReason, requestPage=$requestPage, firstRecharge=$firstRecharge, " +
                "campaignType=$campaignType, vaultGiftId=$vaultGiftId, subSource=$subSource)"
    }
}
