/*
 * Holds a disclosure cell's two callbacks: onClick is returned as the checked-change handler and
 * onOptionShow as the click action.
 */
package app.ui

import android.view.View

data class DisclosureCellPublishOptionActions(
  val onClick: (Boolean) -> Unit,
  val onOptionShow: ((View) -> Unit)? = null,
) : CheckedChangeProvider, ClickListenerProvider {
  override fun getOnClickAction(): ((View) -> Unit)? = onOptionShow
  override fun getOnCheckedChange(): (Boolean) -> Unit = onClick
}
