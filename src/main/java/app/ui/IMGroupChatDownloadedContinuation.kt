/*
 * Waits three seconds, then looks up IMGroupChatApi through pluggableSpi and passes it to
 * callback. A null lookup skips the callback, and cancelling during the delay skips it too.
 */
package app.ui

import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.delay

internal suspend fun IMGroupChatDownloadedContinuation(
  callback: (IMGroupChatApi) -> Unit,
) {
  TraceSection.begin("IMGroupChatApi\$Companion@c57e.onDFDownloaded\$\$inlined\$onDFDownloaded\$im_group_chat_api_release\$1\$1")
  delay(3000L)
  pluggableSpi(IMGroupChatApi::class.java)?.let(callback)
  TraceSection.end("IMGroupChatApi\$Companion@c57e.onDFDownloaded\$\$inlined\$onDFDownloaded\$im_group_chat_api_release\$1\$1")
}
