/*
 * Calls TwoStepAuthApi for an account and turns the reply into an AvailableWays entry cached under
 * cacheKey in the shared map. It records the phone and safety status in the two IntHolder values,
 * which the caller reads afterwards. Exceptions from the API call propagate to the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.twostep.TwoStepAuthApi
import com.ss.android.ugc.aweme.account.login.v2.base.AvailableWaysViewModel

suspend fun fetchAvailableWays(
    accountName: String,
    mobileState: IntHolder,
    waysByKey: MutableMap<String, AvailableWaysViewModel.AvailableWays>,
    cacheKey: String,
    safeState: IntHolder,
) {
    TraceLogger.begin("AvailableWaysViewModel@9c.getAvailableWaysForPhoneLoginEntrypointInEmailLogin\$1\$1")
    val twoStepAuthApiCheckPhoneMobileResponse =
        TwoStepAuthApi.getAvailableWays(accountName)
    val it = twoStepAuthApiCheckPhoneMobileResponse.data
    // A reply counts only when its message equals success ignoring case and it carries data.
    // Otherwise a fallback entry is cached with no phone, password allowed and not safe, and
    // safeState is left unchanged.
    if (!"success"
            .equals(twoStepAuthApiCheckPhoneMobileResponse.message, ignoreCase = true) ||
        it == null
    ) {
        // A status of 2 is kept as it is, and any other value becomes 0.
        if (mobileState.element != 2) {
            mobileState.element = 0
        }
        waysByKey.put(
            cacheKey,
            AvailableWaysViewModel.AvailableWays(
                false,
                null,
                true,
                false
            )
        )
        TraceLogger.end("AvailableWaysViewModel@9c.getAvailableWaysForPhoneLoginEntrypointInEmailLogin\$1\$1")
    } else {
        // Nullable reply flags count only when exactly true, so a missing field reads as false.
        val isSafe =
            it.safe == true
        val availableWays = AvailableWaysViewModel.AvailableWays(
            it.has_mobile == true,
            it.mobile,
            it.has_pwd == true,
            isSafe
        )
        var mobileStatus = 0
        // Example: has_mobile true with a null mobile gives mobileState 0, while safe true still
        // gives safeState 1.
        mobileState.element =
            if ((availableWays.hasMobile && availableWays.mobile != null)) 1 else 0
        if (availableWays.safe) {
            mobileStatus = 1
        }
        safeState.element = mobileStatus
        waysByKey.put(cacheKey, availableWays)
        TraceLogger.end("AvailableWaysViewModel@9c.getAvailableWaysForPhoneLoginEntrypointInEmailLogin\$1\$1")
    }
}
