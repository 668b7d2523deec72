/*
 * Handles a feed action: it clears multi-DSP state cached for the video's scene, then launches
 * DspLinkLaunchTask on a lazily created scope kept by this instance and returns without waiting.
 * Null params return an empty result.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class FeedPackExtKt : suspend (Any?, Any?) -> Any {
   @JvmField
   val scope: LazyRef = LazyFactory.create { CoroutineScopeFactory.create() }

   override suspend fun invoke(item: Any?, extra: Any?): Any {
      val params = item as VideoItemParams?
      if (params == null) {
         return DefaultActionResult(null)
      }

      val scene = DspHelper.getScene(params)
      val proxy = AddToDspServiceProxy.INSTANCE
      val displayInfo = proxy.getCachedDisplayInfo(scene, params.aweme.aid)
      if (displayInfo?.mode == DspMode.MULTI_DSP) {
         proxy.resetMultiDsp(scene)
      }

      CoroutineBuilders.launch(scope.value as CoroutineScopeHandle, null, null, DspLinkLaunchTask(params, scene, null), 3)
      return DefaultActionResult(null)
   }
}
