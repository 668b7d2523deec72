/*
 * No-op exposure listener for inbox entrances; subclasses override only the show, hide or stay
 * callbacks they need, and factory supplies an instance through LazyFactory2.
 */
package app.ui

import android.view.View

open class InboxEntranceBase : ExposureListener2 {
  override fun onViewShow(session: ChatSession?, activity: HostActivity, view: View?) {}

  override fun onViewHide(session: ChatSession?, activity: HostActivity, view: View, logPb: Map<String, String?>?) {
  }

  override fun onViewStay(session: ChatSession?, activity: HostActivity, view: View, logPb: Map<String, String?>?) {
  }

  companion object {
    @JvmField
    val factory: DeferredValue2<InboxEntranceBase> = LazyFactory2.create { InboxEntranceBase() }
  }
}
