package app.ui

import com.google.android.material.appbar.AppBarLayout as AppBarChild
import kotlin.jvm.functions.Function2

/**
 * Lets a plain two-argument lambda act as a DraftItemBinder, passing both arguments through
 * unchanged.
 */
class FunctionCallbackAdapter(val function: Function2<AppBarChild, Int, Unit>) :
  DraftItemBinder {
  override fun bindItem(draftDisplayItem: AppBarChild, position: Int) {
    function(draftDisplayItem, position)
  }
}
