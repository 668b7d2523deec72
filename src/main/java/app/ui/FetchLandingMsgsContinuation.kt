/*
 * Fetches landing messages and, when any come back, caches them under their start index and the
 * current locale.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.ef.i18n.service.manager.I18nServiceApi

private suspend fun CreationChatLandingMsgRepository.fetchLandingMsgs(
    startIndex: Int,
    count: String
) {
    // Exceptions from fetchMessages are swallowed, so a failure is handled like an empty result
    // and nothing is cached.
    runCatching {
        fetchMessages(startIndex, count)
    }.getOrNull()?.takeIf { it.isNotEmpty() }?.let { list ->
        val service = pluggableSpi(I18nServiceApi::class.java)
        val manager = service?.getManager()
        // The locale is null when no service or manager is found.
        val locale = manager?.getServiceKey(ServiceLocator.locator)

        LandingMsgCache.store(startIndex, list, locale)
    }
}
