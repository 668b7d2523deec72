/*
 * Handles the player's prepared event: marks the owner prepared, cancels its timeout, sets the
 * render range to the trim window and seeks to its start. Then it reports video info once through
 * the owner's callbacks on the main thread.
 */
package app.ui

import com.ss.android.vesdk.VEEditor

class PlayerReadyListener(
    val owner: NlePreviewPlayer2,
    val helper: EditorPreviewHelper,
) : VideoPlayerCallback3 {

    override fun onPrepared() {
        val o = owner
        // stop() and each report set failed, so a late or repeated prepare does nothing.
        if (!o.active || o.failed) return
        o.prepared = true
        // Prepared in time: cancel the timeout fallback.
        o.handler.removeCallbacks(o.timeoutRunnable)
        helper.getSession().setRenderRange(o.startPosition.toInt(), o.endPosition.toInt())
        val vtd = o.stickerModel.videoTimeTrimData
        val seekSafe = vtd.isSingleFrame
        if (seekSafe) {
            helper.getSession().seek(o.startPosition.toInt(), VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek)
        } else {
            o.seekPending = true
            helper.getSession().seek(o.startPosition.toInt(), VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek)
            o.handler.removeCallbacks(o.seekRunnable)
            o.seekCount = 0
            // seekRunnable reseeks every 300 ms while seekCount stays under 5, so at most five
            // retries follow.
            o.handler.postDelayed(o.seekRunnable, 300)
            o.handler.removeCallbacks(o.resumeRunnable)
            o.handler.post(o.resumeRunnable)
        }
        // One-shot guard prevents a second report when the timeout fallback already fired.
        val isImg = !seekSafe
        val origW = o.stickerModel.originVideoInfo.width.takeIf { it > 0 }
        val origH = o.stickerModel.originVideoInfo.height.takeIf { it > 0 }
        // start() keeps end at least start + 1, so dur is usually positive; for example, start
        // 1000 and end 500 give end 1001 and dur 1.
        val dur = (o.endPosition - o.startPosition).coerceAtLeast(0)
        if (!o.failed) {
            o.failed = true
            o.handler.removeCallbacks(o.timeoutRunnable)
            o.runOnMainThread {
                // stop() may run between posting and execution.
                if (!o.active) return@runOnMainThread
                o.progressCallback?.invoke(isImg, origW, origH, dur)
                o.completionCallback?.invoke()
            }
        }
    }
}
