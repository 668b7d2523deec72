/*
 * Supplies Skylight users with no cursor of its own: interest users come from SkylightApi using a
 * flag taken from the compliance service, the following-user response is fetched directly, and the
 * enabled check returns its argument unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserResponse

internal class FollowingUserSource : SkylightResponseUsersSource {
    override fun getCursor(): String? = null

    override fun fetchFollowingInterestUsers(cursor: Int): FollowingInterestUsersResponse {
        val complianceService = ComplianceServiceProvider.getComplianceBusinessService()
        val countryCode = complianceService.getCurUserCountryCode().value
        // isGlobalLanguage is true only when the country-code value equals true; a null value
        // gives false.
        return SkylightApi.fetchInterestUsers(
            followings = null,
            isGlobalLanguage = countryCode == true,
            isBloodLackPullInput = true,
            loginStatus = 2
        )
    }

    override fun getSkylightResponse(): SkylightFollowingUserResponse? {
        return try {
            // Any exception, including a failed cast when data is null or of another type, yields
            // null.
            val response = SkylightApi.getSkylightApi().fetchSkylightFollowingUsers().execute()
            response.data as SkylightFollowingUserResponse
        } catch (_: Exception) {
            null
        }
    }

    override fun isSkylightEnabled(value: Boolean): Boolean {
        return value
    }
}
