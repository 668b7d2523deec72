/*
 * Holds a switch cell's optional callbacks, all null by default. Only onOptionShow is exposed
 * through the provider interface, as the click action.
 */
package app.ui

import android.view.View
import android.widget.CompoundButton

data class SwitcherCellPublishOptionActions(
  val onClickWhenDisable: (() -> Unit)? = null,
  val onInterceptToggle: (() -> Boolean)? = null,
  val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null,
  val onOptionShow: ((View) -> Unit)? = null,
) : ClickListenerProvider {
  override fun getOnClickAction(): ((View) -> Unit)? = onOptionShow
}
