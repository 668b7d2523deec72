package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.content.VoiceAssem

class AuditLoadingTask(
    private val assem: VoiceAssem,
    private val contentModel: String,
    private val soundWaveState: SoundWaveState
) {
    suspend fun run() = wrap("VoiceAssem@7e6f.startAuditLoadingIfNeeded\$1") {
        // The same coroutine waits out the delay, then shows the regular state only if this voice
        // is still the target and still has no audio url.
        val delay = AuditDelayHolder.delayLazy.getValue().toLong()
        DelayHelper2.awaitDelay(delay)
        // Still waiting on this voice and it has no audio url yet: fall back to the regular state
        if (assem.currentTarget == contentModel && soundWaveState.audioInfo.url.isNullOrEmpty()) {
            // Cleared first so the audit-pending branch in the content binding stops matching this
            // voice.
            assem.currentTarget = null
            assem.bindVoiceState(soundWaveState)
        }
    }

    private inline fun wrap(name: String, block: () -> Unit) {
        TraceLogger.begin(name)
        block()
        TraceLogger.end(name)
    }
}
