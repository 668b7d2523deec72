/*
 * Ties autoplay to RecyclerView children. Attaching any child posts a check for a visible video,
 * and detaching the child at host.currentIndex releases the current video.
 */
package app.ui

import android.view.View

class PoiChildAttachStateListener(private val host: PoiTopVideosAutoPlayer) :
    RecyclerChildAttachStateChangeListener {
    override fun onChildViewAttached(child: View) {
        child.postOnView {
            host.playVisibleVideo()
        }
    }

    override fun onChildViewDetached(child: View) {
        val position = host.recyclerView.getChildAdapterPosition(child)
        if (position == host.currentIndex) {
            host.releaseCurrentVideo()
        }
    }
}
