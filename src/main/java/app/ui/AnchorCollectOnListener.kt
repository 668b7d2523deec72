/*
 * For events that match the view's anchor id, posts isCollected unchanged to the view's
 * updateCollectedState.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook

class AnchorCollectOnListener(val view: AnchorBookmarkView) : AnchorCollectListener {
  override fun onCollectChanged(id: String?, isCollected: Boolean) {
    if (id == view.getAnchorId()) {
      HandlerHook.viewPost(view, Runnable {
        view.updateCollectedState(isCollected)
      })
    }
  }
}
