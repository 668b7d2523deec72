/*
 * Decides whether to start an enhanced preload of feed e-commerce cards and, if so, launches a
 * PreloadDownloadTask in CardPreloadScope. It runs as a no-argument callback and returns early
 * unless the config is enabled, there are card requests (unless the config waives that check), and
 * the shared counter is below maxCount.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.libra.FeedEcCardEnhancedPreloadConfig
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest
import kotlin.jvm.functions.Function0

class CardPreloadTask(
   val cardTypeRequests: List<CardTypeRequest>
) : Function0<Unit> {
   override fun invoke() {
      val configHolder = FeedEcCardEnhancedPreloadConfig.config
      val value = configHolder.value as FeedEcCardEnhancedPreloadConfig.EnhancedPreloadConfig?
      if (value == null || value.enable != true) {
         return
      }

      val preloadConfig = configHolder.value as FeedEcCardEnhancedPreloadConfig.EnhancedPreloadConfig
      // Only an explicit false makes the empty-request check apply; a null ignoreCheckInsert lets
      // an empty list through.
      if (preloadConfig.ignoreCheckInsert == false && cardTypeRequests.isEmpty()) {
         return
      }

      val maxCount: Int = preloadConfig.maxCount ?: 1
      val delayTime: Long = preloadConfig.delayTime ?: 2000L

      // With no maxCount configured the limit is 1, so a launch is attempted only while the
      // counter is still 0.
      if (FeedEcCardEnhancedPreloadHelper.configCounter < maxCount) {
         try {
            CoroutineLauncher.launch(
               CardPreloadScope.scope,
               null,
               null,
               PreloadDownloadTask(delayTime, preloadConfig, null),
               3
            )
         } catch (e: Exception) {
            // The shared counter goes up here, when launching throws.
            FeedEcCardEnhancedPreloadHelper.configCounter++
         }
      }
   }
}
