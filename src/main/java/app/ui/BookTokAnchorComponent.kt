/*
 * Book anchor component that ties the bookmark view's collected state to the presenter through an
 * AnchorCollectOffListener.
 */
package app.ui

import android.app.Activity
import android.app.Dialog

class BookTokAnchorComponent : AnchorBaseComponent<BookTokAnchorCallback, AnchorBookmarkView>() {
  var collectListener: AnchorCollectOffListener? = null

  override fun type(): Int = AnchorType4.ANCHOR_BOOKTOK.TYPE

  override fun cloneItem(): AnchorItem = BookTokAnchorComponent()

  override fun setupView(view: AnchorBookmarkView) {
    // presenter.onAnchorHidden gets the previous listener now, again on attach, and whenever the
    // host dialog is no longer showing; the new listener is registered last.
    setOnAttachListener {
      presenter.onAnchorHidden(collectListener)
    }
    presenter.onAnchorHidden(collectListener)

    val id = presenter.getAnchorTitle(anchorStruct)
    // A non-null isAnchorEnabled(id) wins over isCollected; if both are null the icon keeps its
    // current state.
    val isCollected = presenter.isCollected(anchorStruct)
    view.apply {
      setId(id)
      (if (presenter.isAnchorEnabled(id) != null) presenter.isAnchorEnabled(id) else isCollected)
        ?.let { updateCollectedState(it) }
    }
    collectListener = AnchorCollectOffListener(view)
    presenter.registerCollectListener(collectListener)
  }

  override fun onActivityDialogChanged(activity: Activity, dialog: Dialog) {
    super.onActivityDialogChanged(activity, dialog)
    if (!dialog.isShowing) {
      presenter.onAnchorHidden(collectListener)
    }
  }
}
