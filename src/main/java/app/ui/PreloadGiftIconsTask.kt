/*
 * Builds the list of gift icons to preload for the room's current panel page, running as a
 * Callable between TraceLogger begin and end markers. It reads the room, the data channel and the
 * gift pages from the manager, builds the context for the displayed page, processes the pages and
 * picks the page whose type matches. The anchor argument is false whenever dataChannel is null.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.userservice.UserService
import java.util.concurrent.Callable

class PreloadGiftIconsTask(
    private val manager: GiftWidgetPreloadManager,
    private val count: Int,
) : Callable<List<*>> {
    override fun call(): List<*> {
        TraceLogger.begin("GiftWidgetPreloadManager@e1a5.preloadGiftIcons\$1")
        val room = manager.room
        val dataChannel = manager.dataChannel
        val giftPages = manager.giftPagesProvider.invoke()
        // Only invoked; the list is limited by this task's own count.
        manager.countProvider.invoke()

        val modelBuilder = GiftPanelContextBuilder(room, dataChannel, giftPages)
        var icons: List<*>? = null
        // An early exit, an unlisted page type or a caught exception leaves icons null, so the
        // task returns an empty list rather than null.
        if (room != null && !giftPages.isNullOrEmpty()) {
            try {
                val currentUser = UserService.getInstance().user().getCurrentUser()
                val displayGiftPages = modelBuilder.build(
                    currentUser as? User,
                    dataChannel != null && isAnchor(dataChannel)
                )

                val processor = GiftPanelDataProcessor()
                val processedPages = processor.processPages(displayGiftPages, giftPages)
                val targetPage = processedPages.find { it.pageType == displayGiftPages.pageType }

                if (targetPage != null) {
                    when (displayGiftPages.pageType) {
                        // Pages of type 15 and 17 take their first count gifts as they are. A type
                        // 1 page is expanded with the type 17 page, which may be null, and keeps
                        // only preloadable gifts. A negative count makes take throw; the catch
                        // logs that and the result is an empty list.
                        15, 17 -> icons = targetPage.gifts.take(count).toList()
                        1 -> {
                            val customPage = processedPages.find { it.pageType == 17 }
                            val expandedGifts = processor.expandPages(targetPage, displayGiftPages, customPage)
                            icons = expandedGifts.asSequence().filter(::isPreloadableGift).take(count).toList()
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.log(e)
            }
        }
        val result = icons ?: emptyList<Any?>()

        TraceLogger.end("GiftWidgetPreloadManager@e1a5.preloadGiftIcons\$1")
        return result
    }
}
