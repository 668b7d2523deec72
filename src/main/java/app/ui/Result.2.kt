/*
 * Holds badge response state; a default instance starts loading, with loadSuccess false and every
 * response field null until set.
 */
package app.ui

import com.ss.android.ugc.aweme.badge.EditProfileBadgeCampaignModel
import com.ss.android.ugc.aweme.badge.EditProfileBadgeModel

data class Result(
    val statusCode: Int? = null,
    val statusMsg: String? = null,
    val data: List<EditProfileBadgeModel>? = null,
    val campaign: EditProfileBadgeCampaignModel? = null,
    val isLoading: Boolean = true,
    val loadSuccess: Boolean = false
)
