/*
 * Preloads landing-message data for one user while holding the shared cache mutex. It first
 * resolves a settings id and returns early if that id is empty or if a preload from the cache
 * succeeds. Otherwise it registers a network fetcher as pending, runs the fetch and then launches
 * a report on the IO dispatcher.
 */
package app.ui

import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class FetchDslJob(
    val `$ref`: ObjectRef<String>,
    val `$params`: DslCallback,
) {
    suspend fun run() {
        TraceSection.begin("IMBusinessChatLandingMsgPreLoadHelper@e73c.preloadResource\$1")
        try {
            DslCache.mutex.withLock {
                // The resolved id goes into the shared ref so that the catch block removes exactly
                // the key that was registered.
                `$ref`.element = ConversationIdUtil.getSettingString(`$params`.toUserId)
                val requestBody = DslCache.buildRequestBody(`$params`)
                val settingsId = `$ref`.element
                // An empty id, or any non-null result from the cached preload, ends the work
                // without a network fetch.
                if (settingsId.isEmpty() ||
                    DslCache.tryPreloadDsl(
                        userId = settingsId,
                        requestBody = requestBody,
                        finder = null,
                        loadGeckoDirectly = true,
                    ) !=
                        null
                ) {
                    return@withLock
                }

                val fetcher = LandingMsgFetcher()
                DslCache.pendingFetches.value[`$ref`.element] = fetcher

                fetcher.fetchLandingMsg(
                    requestBody = requestBody,
                    preloadType = `$params`.preloadType,
                )

                // Reporting runs in its own new scope and is not awaited, so run returns without
                // waiting for it.
                CoroutineScope(Dispatchers2.io).launch(
                    block = PreloadLandingMsgReporter(`$params`.preloadType, `$params`.entranceType, null),
                )
            }
        } catch (e: Exception) {
            // A failed fetch must not stay registered as pending
            DslCache.pendingFetches.value.remove(`$ref`.element)
        }
        TraceSection.end("IMBusinessChatLandingMsgPreLoadHelper@e73c.preloadResource\$1")
    }
}
