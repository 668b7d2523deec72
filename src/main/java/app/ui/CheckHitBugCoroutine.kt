/*
 * Waits hitBugDelayMs, then passes index to setBufferLevel, skipping silently when any link in the
 * player chain is null.
 */
package app.ui

// 延迟后把序号交给播放器内核
suspend fun checkHitBugCoroutine(core: SearchPlayerCore, index: Int) {
    TraceLogger.begin("SearchPlayerCore@2687.checkHitBug${'$'}1")
    val latent = core.hitBugDelayMs
    DelayHelper.delay(latent)
    core.getMPlayer()?.getPlayerInternal()?.setBufferLevel(index)
    TraceLogger.end("SearchPlayerCore@2687.checkHitBug${'$'}1")
}
