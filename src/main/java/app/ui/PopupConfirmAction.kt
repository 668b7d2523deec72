/*
 * Wraps a two-argument share action as a ShareVisibilityListener: confirming calls it with the
 * stored view and package, and onShowStart does nothing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import kotlin.jvm.internal.AwS608S0100000_12

class PopupConfirmAction(
  shareAction: AwS608S0100000_12,
  val view: View,
  val sharePackage: BaseSharePackage) : ShareVisibilityListener {
  val action: Function2<View, BaseSharePackage, Unit> = shareAction

  override fun onConfirm() {
    action.invoke(view, sharePackage)
  }

  override fun onShowStart() {
  }
}
