/*
 * Carries one fundraiser's loaded data as a ViewState: creator, donors, organization, goal and
 * progress amounts, and counts. description and the WithUnit strings may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.model.Donor

data class Fundraiser(
    val title: String,
    val creatorName: String,
    val creatorProfileImageUrl: String,
    val donorCount: Int,
    val donors: List<Donor>,
    val description: String?,
    val organizationName: String,
    val organizationIconUrl: String,
    val organizationVerified: Boolean,
    val organizationUid: String,
    val goalAmount: Long,
    val goalAmountWithUnit: String?,
    val progress: Long,
    val raisedAmountWithUnit: String?,
    val donationCount: Int,
    val showOffsiteDonationTooltip: Boolean
) : ViewState() {
}
