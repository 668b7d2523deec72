/*
 * Adapts a two-argument function to DraftItemBinder, forwarding each bindItem call's AppBarLayout
 * and position to it unchanged.
 */
package app.ui

import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.functions.Function2

class FunctionCallbackAdapter(val function: Function2<AppBarLayout, Int, Unit>) :
  DraftItemBinder {
  override fun bindItem(draftDisplayItem: AppBarLayout, position: Int) {
    function(draftDisplayItem, position)
  }
}
