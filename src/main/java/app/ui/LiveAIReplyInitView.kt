/*
 * Suspend function object used during the settings view's setup. It loads the fragment's reply
 * list inside a trace section.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.aireply.LiveAIReplySettingFragment
import kotlinx.coroutines.CoroutineScope

class LiveAIReplyInitView(
  @JvmField val fragment: LiveAIReplySettingFragment
) : suspend (CoroutineScope) -> Unit
{
  
  override suspend fun invoke(scope: CoroutineScope) {
    TraceLogger.begin("LiveAIReplySettingFragment@e534.initView\$1")
    fragment.loadReplyList()
    TraceLogger.end("LiveAIReplySettingFragment@e534.initView\$1")
  }
}
