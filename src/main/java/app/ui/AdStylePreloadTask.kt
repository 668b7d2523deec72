/*
 * Waits for the delay read from impl, then picks a preloader from the feed ad service by operation
 * type and runs prefetch and then preload for the slot and aweme list. Trace begin and end bracket
 * the whole run. An operation type with no branch does no ad work, but the delay, log and trace
 * calls still run.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.api.component.idlepreload.CommerceIDLEPreloadServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class AdStylePreloadTask(
    private val impl: CommerceIDLEPreloadServiceImpl,
    private val state: CardOperationType,
    private val slot: Int,
    private val list: List<Aweme>,
    private val context: Context
) {
    suspend fun run() {
        TraceLogger.begin("CommerceIDLEPreloadServiceImpl@f420.trySubmitAdStylePreloadTask\$1")
        // The delay is read from impl when run starts, not when the task is built.
        val delayMs = impl.preloadDelayMs
        DelayHelper2.delay(delayMs)
        // Only the card, sticker and super-like types do any work; any other value falls into the
        // empty else branch.
        when (state) {
            CardOperationType.CARD_OPERATION -> {
                val cardPreloader =
                    ServiceManager.get()
                        .getService(IFeedAdService::class.java).getCardPreloader()
                // Prefetch runs before preload on the same preloader, slot and list, and the
                // sticker branch keeps that order.
                AdOperationUtils.prefetch(slot, cardPreloader, list)
                AdOperationUtils.preload(slot, cardPreloader, list)
            }

            CardOperationType.STICKER_OPERATION -> {
                val stickerPreloader =
                    ServiceManager.get()
                        .getService(IFeedAdService::class.java).getStickerPreloader()
                AdOperationUtils.prefetch(slot, stickerPreloader, list)
                AdOperationUtils.preload(slot, stickerPreloader, list)
            }

            CardOperationType.SUPER_LIKE_OPERATION -> {
                DebugLogger.log("CommerceIDLEPreload")
                val superLikePreloader =
                    ServiceManager.get()
                        .getService(IFeedAdService::class.java).getSuperLikePreloader()
                // Here prefetch is called on the preloader itself with the context. Preload goes
                // through SuperLikeAdUtils, which takes its arguments in a different order, with
                // the slot last.
                superLikePreloader.prefetch(slot, context, list)
                SuperLikeAdUtils.preload(superLikePreloader, context, list, slot)
            }

            else -> {}
        }
        DebugLogger.log("CommerceIDLEPreload")
        // The end call uses the same trace name as the begin call so the two stay paired.
        TraceLogger.end("CommerceIDLEPreloadServiceImpl@f420.trySubmitAdStylePreloadTask\$1")
    }
}
