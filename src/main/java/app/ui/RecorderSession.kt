/*
 * Pairs a recorder with an activity check and a list of message listeners. Its background handler
 * is created lazily on first use.
 */
package app.ui

import com.bef.effectsdk.message.MessageCenter
import com.ss.android.vesdk.VERecorder

class RecorderSession(
    val recorder: VERecorder,
    val isActive: () -> Boolean
) {
    val listeners: MutableList<MessageCenter.Listener> = mutableListOf()
    val bgHandler by lazy { provideDefaultThreadHandler("other", -1) }
}
