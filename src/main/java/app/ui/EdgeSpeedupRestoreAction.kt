/*
 * Handles a one-shot signal for an EdgeSpeedupAssem: a missing signal or value is ignored,
 * otherwise the gated block checks the stored speedup state against the current item, and the
 * assem is then marked speedupApplied.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class EdgeSpeedupRestoreAction : Function2<EdgeSpeedupAssem, OneShot<*>?, Unit> {
    override fun invoke(value1: EdgeSpeedupAssem, value2: OneShot<*>?) {
        val assem = value1
        val t = value2
        if (t == null) {
            return
        }
        if (t.value == null) {
            return
        }

        run {
            if (!FeatureGate39.isEnabled()) {
                return@run
            }
            val speedupState = assem.getSpeedupState()
            val mismatch =
                if (speedupState != null) speedupState.isMismatchedId(System.identityHashCode((assem.itemHolder?.item as VideoItemParams).getAweme())) else false
            if (mismatch) {
                assem.reportStart()
                return@run
            }
            val currentState = assem.getSpeedupState()
            // Only an exact 2.0f speed with pendingFlag set stamps
            // PlayStatsReporter.lastStartTime; clearing the flag keeps later signals from stamping
            // it again.
            if (currentState?.playbackSpeed == 2.0f && assem.pendingFlag) {
                val now = System.currentTimeMillis()
                PlayStatsReporter.lastStartTime = now
                assem.pendingFlag = false
            }
        }
        assem.speedupApplied = true
    }
}
