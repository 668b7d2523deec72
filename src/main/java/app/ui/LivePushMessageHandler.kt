package app.ui

import com.bytedance.android.livesdk.watch.push.ILivePushService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage

/**
 * Turns live pushes off while an inner push is shown and back on afterwards.
 */
class LivePushMessageHandler : EmptyAlveVexListener() {
    /**
     * Live pushes stay off from the start of an inner push until onPushFailed turns them back on.
     */
    override fun onPushStart(message: AlveVexMessage?) {
        pluggableSpi(ILivePushService::class.java)?.setPushEnabled(false)
    }

    override fun onPushFailed(message: AlveVexMessage?, throwable: Boolean, result: String?) {
        pluggableSpi(ILivePushService::class.java)?.setPushEnabled(true)
    }
}
