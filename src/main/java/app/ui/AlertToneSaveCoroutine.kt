/*
 * Wraps one save of a chosen alert tone as a suspend lambda for a coroutine launch, with begin and
 * end trace markers around the fragment's save call.
 */
package app.ui

import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneValueItem
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneChooseFragment
import kotlinx.coroutines.CoroutineScope

class AlertToneSaveCoroutine(
    private val item: AlertToneValueItem,
    private val fragment: MessageNotificationToneChooseFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("MessageNotificationToneChooseFragment@ad8e.onCreateView\$1\$1\$5\$1\$2")
        // If this throws, the exception reaches the launching scope and the end marker is not
        // recorded.
        fragment.saveToneValue(item)
        TraceLogger.end("MessageNotificationToneChooseFragment@ad8e.onCreateView\$1\$1\$5\$1\$2")
    }
}
