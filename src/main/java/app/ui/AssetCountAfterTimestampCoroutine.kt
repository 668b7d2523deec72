/*
 * Counts the images and videos newer than a timestamp by running both counts concurrently in the
 * caller's scope and adding the results.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AssetCountAfterTimestampCoroutine(val timestamp: Long    ) : suspend (CoroutineScope) -> Int {
   override suspend fun invoke(scope: CoroutineScope): Int {
      TraceLogger.begin("LongLoadingPredictor@973f.countAssetsAfterTimestamp\$2");
      val imageCount = scope.async(block = ImageCountAfterTimestamp(timestamp));
      val videoCount = scope.async(block = VideoCountAfterTimestamp(timestamp));
      // Both jobs start before either await, so they overlap. For example, 3 images and 5 videos
      // give 8.
      val firstCount: Int = imageCount.await();
      val total: Int = firstCount + videoCount.await();
      TraceLogger.end("LongLoadingPredictor@973f.countAssetsAfterTimestamp\$2");
      return total;
   }
}
