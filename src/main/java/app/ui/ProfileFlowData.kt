package app.ui

import com.ss.android.ugc.aweme.service.profilerec.model.ProfileRecResponse

/**
 * Profile recommendation data container.
 */
data class ProfileFlowData(
    val status: ProfileRecStatus = ProfileRecStatus.NOT_START,
    val response: ProfileRecResponse = ProfileRecResponse(null),
)
