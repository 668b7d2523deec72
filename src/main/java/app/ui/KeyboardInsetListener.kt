/*
 * Keeps the bio editor's bottom margin and bottom view in step with the soft keyboard. The lazily
 * resolved container view's bottom padding decides whether the keyboard height still has to be
 * added to the margin.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioAssem

/**
 * Adjusts layout when the soft keyboard appears or disappears
 */
class BioKeyboardInsetListener(private val assem: ProfileEditBioAssem) : KeyboardInsetListener {

  val paddingView: Lazy<View> = lazy { assem.containerView }

  override fun hideBottomSpace() {
    ViewUtils.setViewVisibility(assem.bottomView, View.GONE)
    assem.keyboardHelper?.onCountChanged(View.GONE, false)
  }

  override fun showBottomSpace(height: Int) {
    paddingView.value.paddingBottom
    assem.updateBottomMargin(DimensionUtils.normalize(DpConverter.dpToPx(12)))
    val helper = assem.keyboardHelper
    // The bottom view reappears only when a keyboard helper exists and is not loading.
    if (helper != null && !helper.isLoading()) {
      ViewUtils.setViewVisibility(assem.bottomView, View.VISIBLE)
    }
    assem.keyboardHelper?.onRetry()
    DimensionUtils.normalize(DpConverter.dpToPx(138))
  }

  override fun onKeyboardHeightChanged(keyboardHeight: Int, extraBottomInset: Int) {
    // While the helper is loading, the margin is fixed at 12 dp and the keyboard height is
    // ignored.
    if (assem.keyboardHelper?.isLoading() == true) {
      assem.keyboardHelper?.onRetry()
      assem.updateBottomMargin(DimensionUtils.normalize(DpConverter.dpToPx(12)))
      return
    }
    val totalHeight = keyboardHeight + extraBottomInset
    // For example, a keyboard of 800 plus an inset of 40 gives 840. If the padding is already 840,
    // the margin is just 12 dp; otherwise it is 840 plus 12 dp.
    val bottomMargin = if (paddingView.value.paddingBottom != totalHeight) totalHeight else 0
    assem.updateBottomMargin(bottomMargin + DimensionUtils.normalize(DpConverter.dpToPx(12)))
  }
}
