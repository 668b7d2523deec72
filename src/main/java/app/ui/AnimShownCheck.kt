package app.ui

/**
 * Runs the checker registered for [level]; yields null when the checker throws.
 */
class AnimShownCheck(private val manager: AnimSeqShowMgrImpl, private val level: Float) {

    suspend operator fun invoke() : Boolean? {
        Tracer.begin("AnimSeqShowMgrImpl@5.launchDoAnimLoop\$loopBlock\$1\$animShown\$1")
        // A level with no checker yields false rather than null, so it is not treated as a
        // timeout.
        val animShown = runCatching { manager.checkers[level]?.checkEnabled() ?: false }.getOrNull()
        Tracer.end("AnimSeqShowMgrImpl@5.launchDoAnimLoop\$loopBlock\$1\$animShown\$1")
        return animShown
    }
}
