/*
 * Gives one shared entry point that fetches the creator's latest-message response, or null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.CreatorLastNewMessageResponse
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.CreatorMessageApi

object CreatorMessageRepository {
    /**
     * Created on first use of messageApi, not when the object loads.
     */
    val messageApi: CreatorMessageApi by lazy { CreatorMessageApi.getInstance() }

    // Any failure of the request yields null.
    suspend fun fetchLastNewMessage(): CreatorLastNewMessageResponse? {
        return try {
            messageApi.fetchCreatorData(1)
        } catch (throwable: Throwable) {
            null
        }
    }
}
