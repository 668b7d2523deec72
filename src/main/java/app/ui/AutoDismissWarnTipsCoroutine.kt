/*
 * Waits for the warning's own duration, then hides its punish info on the cover under messageType.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.BottomMessage

suspend fun AutoDismissWarnTipsCoroutine(message: BottomMessage, cover: CoverViewState, messageType: Int) {
    TraceLogger.begin("GameUiStrategy@3ab.updateWarnTips\$1\$autoDismissJob\$1")
    // Duration is multiplied by 1000 before the delay, so a duration of 5 becomes 5000.
    val duration = message.duration * 1000L
    DelayHelper2.delay(duration)
    cover.hideMessage(messageType, message.punishInfo, "", null, false)
    TraceLogger.end("GameUiStrategy@3ab.updateWarnTips\$1\$autoDismissJob\$1")
}
