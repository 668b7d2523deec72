/*
 * Only when the media cache reports media enabled does this launch AddAiGroupShotPopupLambda, on
 * the main dispatcher in the view model's coroutine scope. The work sits between a begin and an
 * end trace mark.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.SessionListTopNoticeViewModel

internal class AiGroupShotLocalFilter(private val model: SessionListTopNoticeViewModel) {
  suspend fun filter() {
    TraceLogger.begin("SessionListTopNoticeViewModel@6f9a.aiGroupShotLocalFilterLogic$1")
    if (ChatInitHolder.mediaService.mediaCache.isMediaEnabled()) {
      CoroutineLauncher.launch(model.coroutineScope,
          CoroutineDispatchers.mainDispatcher, null, AddAiGroupShotPopupLambda(model, null), 2)
    }
    TraceLogger.end("SessionListTopNoticeViewModel@6f9a.aiGroupShotLocalFilterLogic$1")
  }
}
