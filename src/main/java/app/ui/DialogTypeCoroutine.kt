/*
 * Wraps the dialog type in a DialogTypeEvent and sends it through the view model, inside matching
 * begin and end trace markers.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

suspend fun DialogTypeCoroutine(`$this_invoke`: KaraokeViewModel, `$dialogType`: Int) {
    TraceSection.begin("KaraokeViewModel@e9e0.dialogType\$1")
    `$this_invoke`.sendEvent(DialogTypeEvent(`$dialogType`))
    TraceSection.end("KaraokeViewModel@e9e0.dialogType\$1")
}
