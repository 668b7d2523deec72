/*
 * Suspends until the account attributes fetch returns, then hands that single response to the
 * caller's callback.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.AccountAttributesApi
import com.ss.android.ugc.aweme.setting.AccountAttributesApiResponse

internal suspend fun getAccountAttributesWithCallback(callback: (AccountAttributesApiResponse) -> Unit) {
        val response = AccountAttributesApi.fetchAccountAttributes()
        callback(response)
    }
