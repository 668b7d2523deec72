package app.ui

class HighlightPlayerListener2(val session: AvatarAnimationHolder) :
    AbsPlayerEventListener {
    override fun onRenderFirstFrame(playerTag: String?, firstFrameInfo: FirstFrameInfo?) {
        // Ignores first-frame events from players other than this session's.
        if (playerTag == session.playerTag) {
            // The render cost message is built but not reported.
            val renderCostMessage =
                "onRenderFirstFrame: render cost: ${System.currentTimeMillis() - session.startPreTaskTimeMs}"
        }
    }
}
