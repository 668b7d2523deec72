/*
 * Pairs an optional donation module with its selected and enabled flags, and all three take part
 * in equals and hashCode.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.DonationModule

class DonationModuleVo(
    val donationDisplayModule: DonationModule? = null,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DonationModuleVo) return false

        if (donationDisplayModule != other.donationDisplayModule) return false
        // Two values with the same module but different flags are unequal.
        if (isSelected != other.isSelected) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so a missing module still
        // hashes.
        var result = donationDisplayModule.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "DonationModuleVO(donationDisplayModule=$donationDisplayModule, isSelected=$isSelected, isEnabled=$isEnabled)"
    }
}
