/*
 * Schedules a delayed refetch of one image resource. After the image model's delayMs, it looks up
 * the task list for cacheKey in PreloadTaskCache and calls EcomResourceBystander.fetchResource
 * only if an entry with timestamp equal to taskId is still there. If the key was evicted in the
 * meantime, nothing is fetched.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceImageModel
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourcePreloadModel

// 延迟 delayMs 后，若该任务仍在缓存中，则重新拉取资源
internal suspend fun delayedPreloadCoroutine(imageModel: EcomResourceImageModel, cacheKey: String, taskId: Long, model: EcomResourcePreloadModel, urlList: List<String>, callback: PreloadResultCallback<String, Boolean, String, EcomImageUrlResult, Unit>, resize: ImageResizeModel?, videoId: String?, apiMergeTime: String?, preloadOptimize: PreloadConfig?, requestIdEnabled: Boolean, reason: String?, payload: List<EcomImageUrlResult>) {
  TraceSection.begin("EcomResourceBystander@3e02.parseApiData\$1\$1\$1")

  // delayMs must be non-null here, otherwise !! throws before any lookup.
  DelayHelper.delay(imageModel.delayMs!!)
  val task = PreloadTaskCache.instance
  PreloadTaskCache.cache[cacheKey]?.also { tasks ->
    PreloadTaskCache.findMatchingTask(tasks, PreloadTaskEntry(timestamp = taskId))?.also {
      EcomResourceBystander.fetchResource(
        model,
        urlList,
        callback,
        resize,
        imageModel,
        cacheKey,
        videoId,
        apiMergeTime,
        preloadOptimize,
        requestIdEnabled,
        reason,
        payload,
      )
    }
  }

  TraceSection.end("EcomResourceBystander@3e02.parseApiData\$1\$1\$1")
}
