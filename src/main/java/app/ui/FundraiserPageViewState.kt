/*
 * Holds everything the fundraiser page renders as one immutable state. It copies the Fundraiser
 * fields and adds page-only flags for loading, errors, donating and layout. Because every field
 * has a default, a bare instance means loading with an empty state shown and no data yet.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.model.Donor

/**
 * Every field is a val, so updates build new instances with the data class copy. Amounts and
 * counts default to zero, and the nullable text fields default to null.
 */
data class FundraiserPageViewState(

        val title: String = "",
        val creatorName: String = "",
        val creatorProfileImageUrl: String = "",
        val donorCount: Int = 0,
        val donors: List<Donor> = emptyList(),
        val description: String? = null,

        val organizationName: String = "",
        val organizationIconUrl: String = "",
        val organizationVerified: Boolean = false,
        val organizationUid: String = "",
        val showOrganizationName: Boolean = true,
        val goalAmount: Long = 0,
        val goalAmountWithUnit: String? = null,
        val progress: Long = 0,
        val raisedAmountWithUnit: String? = null,
        val donationCount: Int = 0,
        val showFooter: Boolean = false,
        val shouldShowEditButton: Boolean = false,
        val isDonateLoading: Boolean = false,
        val isLoading: Boolean = true,
        val useRedColor: Boolean = true,
        val showAvatarStackAboveTitle: Boolean = false,
        val shouldCenterUi: Boolean = false,
        val showRaisedAmount: Boolean = true,
        val showOffsiteDonationTooltip: Boolean = false,
        val hasError: Boolean = false,
        val canDonate: Boolean = true,
        val disableReason: Int = 0,
        val showDonateDisableToast: Boolean = false,
        val shouldShowEmptyState: Boolean = true,
) {
}
