/*
 * Prepares a PgcSession and then attaches the listener. When the session is selected, the product
 * fetch cache job runs on IO and finishes first. Only after that is the cached currency code read
 * into pageToken.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchPgcProduct(session: PgcSession, event: PgcSubscribePresenter, listener: GiftSubListener) {
    if (session.selected) {
        withContext(Dispatchers.IO) {
            PgcSubscribeProductFetchCacheJob().run()
        }
    }
    val currencyCode = PgcProductKeyCache.getCurrencyCode()
    // An empty code is only logged; it is still stored and attaching goes ahead.
    if (currencyCode.isEmpty()) {
        Logger.error("Failed to get valid currency_code for tpl_list api")
    }
    session.pageToken = currencyCode
    event.callSuperAttach(listener)
}
