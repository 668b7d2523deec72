/*
 * Holds one immutable snapshot of a fundraiser screen's state: entry parameters, the loaded
 * fundraiser, creator and organization, the listed donors with a cursor and hasMore flag, amounts,
 * and whether donating is allowed.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.model.Donor
import com.ss.android.ugc.aweme.compliance.api.model.FundraiserStruct
import com.ss.android.ugc.aweme.compliance.api.model.NgoStruct
import com.ss.android.ugc.aweme.compliance.api.model.UserStruct

/**
 * As a data class, its equals, hashCode and copy cover every field, so a change is made through
 * copy. The donors list compares element by element.
 */
data class FundraiserContainerViewState(
    val organizationId: String,
    val fundraiserId: String,
    val enterFrom: String,
    val enterMethod: String,
    val itemType: Int,
    val itemId: String,
    val currentPage: FundraiserPage,
    val fundraiser: FundraiserStruct?,
    val fundraiserCreator: UserStruct?,
    val organization: NgoStruct?,
    val isLoading: Boolean,
    val hasError: Boolean,
    val donors: List<Donor>,
    val cursor: Int,
    val hasMore: Boolean,
    val sheetHeight: Int,
    val progress: Long,
    val raisedAmountWithUnit: String?,
    val goalAmountWithUnit: String?,
    val donationCount: Int,
    val donationOptimize: Int?,
    val isAnchor: Int?,
    val canDonate: Boolean,
    val disableReason: Int
)
