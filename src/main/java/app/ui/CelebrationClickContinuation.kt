package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.story.forward.ICelebrationCreateService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun celebrationClickContinuation(
    card: StoryCelebrationCard,
    clickData: SkylightTemplateClickData
) {
    val milLogName = "StoryCelebrationEntranceInterceptor@4e21.onClickIntercept\$2"
    TraceLogger.begin(milLogName)

    // gets celebration type and cache value
    val celebrationType = card.celebrationType
    val cacheValue = card.cacheValue

    // records the first click time (and cache value) for this celebration type
    try {
        // Keva failures are ignored so that the click still proceeds.
        CelebrationEntranceKeva.run {
            val key_ = buildKey(celebrationType)
            expireStore.value.apply {
                // Only the first click is stored, so the expiry window counts from it and later
                // clicks never move it. The cache value is saved only with that first click.
                if (getLong(key_, -1L) == -1L) {
                    storeLong(key_, System.currentTimeMillis())
                    if (cacheValue != null) {
                        cacheStore.value.storeString(key_, cacheValue)
                    }
                }
            }
        }
    } catch (_: Throwable) { }

    // gets exit strategy for this celebration type
    val exitStrategy = CelebrationHelper.configHandler?.getExitStrategy(celebrationType)

    // reports the event only when the exit scenes include the inbox click
    if (
        CelebrationHelper.configHandler!=null &&
        exitStrategy!=null &&
        exitStrategy.exitScenes?.contains(1)==true
    ) {

        // grabs create service
        val createService = ServiceManager.get().getService(ICelebrationCreateService::class.java)

        // The event is reported before the readiness check, so it is sent even when the flow stops
        // below.
        createService.reportCelebrationEvent(
            celebrationType,
            1
        )
    }

    // continues only when the inbox click exit applies to this celebration
    if (
        CelebrationHelper.configHandler?.isPosterReady(
            celebrationType,
            1,
            false
        ) == true
    ) {

        // switches to main dispatcher
        withContext(Dispatchers.Main) {
            // The click coroutine runs on the main dispatcher.
            celebrationClickCoroutine(card, clickData)
        }
    }
    TraceLogger.end(milLogName)
}
