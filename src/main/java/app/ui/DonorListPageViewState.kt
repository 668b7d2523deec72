/*
 * Screen state holding the donor list, which is empty by default.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.model.Donor

data class DonorListPageViewState(val donors: List<Donor> = emptyList())
