/*
 * Diff item for the form's privacy-policy block, carrying a company name, two policy links and an
 * optional disclaimer.
 */
package app.ui

import webcast.data.SMBFormDisclaimer

data class PcsFormPrivacyPolicyItem(
    val isBa: Boolean,
    val companyName: String,
    val ppCompanyLink: String,
    val ppTiktokLink: String,
    val disclaimer: SMBFormDisclaimer?
) : DiffItem2 {
    /**
     * Any two privacy-policy items count as the same item, whatever their fields hold.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is PcsFormPrivacyPolicyItem
    }

    /**
     * isBa is not compared, and disclaimers are compared only by their text.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other is PcsFormPrivacyPolicyItem && this.companyName == other.companyName &&
                this.ppCompanyLink == other.ppCompanyLink && this.ppTiktokLink == other.ppTiktokLink &&
                this.disclaimer?.text == other.disclaimer?.text
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
