/*
 * For events that match the view's anchor id, posts the inverse of isCollected to the view's
 * updateCollectedState.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook

class AnchorCollectOffListener(val view: AnchorBookmarkView) : AnchorCollectListener {
  override fun onCollectChanged(id: String?, isCollected: Boolean) {
    if (id == view.getAnchorId()) {
      HandlerHook.viewPost(view, Runnable {
        view.updateCollectedState(!isCollected)
      })
    }
  }
}
