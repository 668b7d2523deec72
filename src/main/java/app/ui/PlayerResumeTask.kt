/*
 * Runnable that restarts feed playback on resume, wrapped in a trace section. resumePlayer gets
 * the panel from the weak reference in PlayerPanelRefs. When that reference is empty, it takes the
 * panel from the feed page context and caches a new weak reference. Playback starts only when the
 * panel reports a visible hint and the LazyInstanceHolder instance is initialized.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel
import java.lang.ref.WeakReference

object PlayerResumeTask : Runnable {
    @JvmStatic
    fun resumePlayer() {
        var iBaseListFragmentPanel: IBaseListFragmentPanel? = null
        var visibleHint: Boolean? = null
        // The cache is refilled only when it is unset or cleared. A live cached panel is used even
        // if the feed context now holds another one.
        if (PlayerPanelRefs.panelRef?.get() == null) {
            val feedContextRef = PlayerPanelRefs.feedContextRef
            if ((feedContextRef?.get() as FeedPageContext?)?.getPanel() != null) {
                val feedContextRef2 = PlayerPanelRefs.feedContextRef
                PlayerPanelRefs.panelRef = WeakReference((feedContextRef2?.get() as FeedPageContext?)?.getPanel())
            }
        }
        val panelRef = PlayerPanelRefs.panelRef
        if (panelRef != null) {
            iBaseListFragmentPanel = panelRef.get() as IBaseListFragmentPanel?
        }
        if (iBaseListFragmentPanel != null) {
            visibleHint = iBaseListFragmentPanel.getUserVisibleHint()
        }
        val z = LazyInstanceHolder.getInstance().isInitialized()
        // Logs the scene, visibility and init state. A missing panel shows as null.
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("playercontroller onresume, sceneId: ").append(iBaseListFragmentPanel?.getSceneId()).append("visible: ").append(visibleHint).append("inited").append(z))
        // A missing panel leaves visibleHint null, which fails this check, so nothing starts.
        if (visibleHint == true && z) {
            iBaseListFragmentPanel?.startPlay()
        }
    }

    override fun run() {
        TraceSection.begin("TTDataCenterBizWrapper@875f.onResume\$1")
        try {
            resumePlayer()
        } catch (e: Throwable) {
            // Only exceptions the guard accepts are swallowed.
            if (!ExceptionGuard.shouldSwallow(e)) {
                // Throwables the guard rejects propagate, which also skips the trace end below.
                throw e
            }
        }
        TraceSection.end("TTDataCenterBizWrapper@875f.onResume\$1")
    }
}
