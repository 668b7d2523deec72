/*
 * Handles a karaoke role change by sending an init-observer event carrying the enabled flag. It
 * then refreshes control state unless the repository reports role 1.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

class RoleChangeContinuation(
    private val model: KaraokeViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        TraceSection.begin("KaraokeViewModel@e9e0.roleChangeListener\$1\$onChange\$1")
        try {
            // The event is sent before the role is read.
            model.sendEvent(InitObserverEvent(enabled))
            val currentRole = model.karaokeRepo.getUserRole()
            if (currentRole != 1) {
                model.refreshControlState()
            }
        } finally {
            TraceSection.end("KaraokeViewModel@e9e0.roleChangeListener\$1\$onChange\$1")
        }
    }
}
