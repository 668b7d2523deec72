/*
 * Keeps a live preview container matched to a room's highlight video size. It posts a sizing task
 * only when the dimensions are valid and either differ from lastWidth/lastHeight or the views
 * changed; otherwise it sets the size to -1, -1.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook

class LivePreviewSizer(val context: Context, val layout: FrameLayout?) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The sizer is only built the first time lazySizer.value is read.
     */
    val lazySizer = lazy {
        IMKEVideoViewSizer(context, layout)
    }

    var lastWidth = DEFAULT_VALUE

    var lastHeight = DEFAULT_VALUE

    fun updatePreviewSize(viewsChanged: Boolean, room: Room?) {
        val videoWidth = room?.aiLivePreviewHighlight?.videoInfo?.width?.toInt() ?: 0
        val videoHeight = room?.aiLivePreviewHighlight?.videoInfo?.height?.toInt() ?: 0
        // With no layout there is nothing to size, so the method returns before touching any
        // state.
        val container = layout ?: return
        val parent = container.parent as? ViewGroup
        if (videoWidth <= 0 || videoHeight <= 0 || parent == null) {
            setSize(-1, -1, container)
            return
        }
        if (lastWidth != videoWidth || lastHeight != videoHeight || viewsChanged) {
            // The resize is deferred by posting it on the container instead of running in the
            // current call.
            HandlerHook.viewPost(container, LiveContainerSizeTask(parent, this, videoWidth, videoHeight))
        }
    }
}
