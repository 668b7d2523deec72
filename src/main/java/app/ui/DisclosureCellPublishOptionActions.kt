package app.ui

import android.view.View

data class DisclosureCellPublishOptionActions(
  val onClick: (Boolean) -> Unit,
  val onOptionShow: ((View) -> Unit)? = null,
) : CheckedChangeProvider, ClickListenerProvider {
  /**
   * Both members forward to the constructor callbacks; onClickAction defaults to null.
   */
  override val onClickAction: ((View) -> Unit)?
    get() = onOptionShow
  override val onCheckedChange: (Boolean) -> Unit
    get() = onClick
}
