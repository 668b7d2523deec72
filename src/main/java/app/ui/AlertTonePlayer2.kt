/*
 * Plays or applies a previewed alert tone for one value item. A tone with a URL goes to the alert
 * tone service after a cache-hit report, while the default value falls back to the platform's
 * default push sound URI. All work sits in a trace section, and any exception is swallowed so the
 * section is still ended.
 */
package app.ui

import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneValueItem
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneChooseFragment

private class AlertTonePlayer2(
    private val valueItem: AlertToneValueItem,
    private val fragment: MessageNotificationToneChooseFragment
) {
    suspend fun playAlertTone() {
        TraceSection.begin("MessageNotificationToneChooseFragment@ad8e.playAlertTone$2")
        try {
                MessageAlertToneServiceHolder.getService()?.let { service ->
                    val url = valueItem.alertToneValueUrl
                    // A null or empty URL skips this branch. Then only the default value has a
                    // fallback, and any other value does nothing.
                    if (url?.isNotEmpty() == true) {
                        fragment.reportCacheHit(valueItem.alertToneValue ?: "", url)
                        service.applyToneSelection(
                            url,
                            fragment,
                            valueItem.alertToneValue ?: "",
                            MessageAlertChecker.isOutAppAlertEnabled()
                        )
                    } else if (valueItem.alertToneValue == AlertToneDefault.DEFAULT.getAlertValue()) {
                        val pushApi = PushApiHolder.pushApi.value
                        val rawUri = pushApi?.defaultPushSoundUri
                        // Both the push API and its default URI must be present; otherwise nothing
                        // is applied.
                        if (pushApi != null && rawUri != null) {
                            service.applyToneUri(
                                rawUri,
                                fragment,
                                MessageAlertChecker.isOutAppAlertEnabled()
                            )
                        }
                    }
                }
        } catch (e2: Exception) {
        }
        TraceSection.end("MessageNotificationToneChooseFragment@ad8e.playAlertTone\$2")
    }
}
