/*
 * Applies a new preview music choice inside a named trace section by running
 * ApplyMusicChangeCoroutine with the component and parameter list on the IO dispatcher.
 */
package app.ui

import com.ss.android.vesdk.VEUtils
import dmt.av.video.VEPreviewMusicParams

suspend fun ChangeMusicCoroutine(previewComponent: EditPreviewComponent<*>, musicParams: VEPreviewMusicParams, hashSet: List<VEPreviewMusicParams>) {
    TraceLogger.beginSection("BaseTTEditPreviewComponent@89f0.changeMusic$1")
    VEUtils.getAudioFileInfo(musicParams.mPath)
    // The trace section ends only after this suspending call returns, so it covers the IO work.
    CoroutineLauncher.runWithContext(IoDispatcher.dispatcher) {
        ApplyMusicChangeCoroutine(previewComponent, musicParams, hashSet)
    }
    TraceLogger.endSection("BaseTTEditPreviewComponent@89f0.changeMusic$1")
}
