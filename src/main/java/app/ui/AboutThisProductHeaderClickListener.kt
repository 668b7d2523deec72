/*
 * Toggles one expandable header on click. It flips the header's flag in the shared expanded-state
 * map and republishes state through the view model. It then notifies the page config and
 * dispatches an expand toggle event from the item view.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.desc.AboutThisProductHeaderVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class AboutThisProductHeaderClickListener(
    val cell: AboutThisProductHeaderUICell,
    val vh: AboutThisProductHeaderVH,
    val isExpanded: Boolean,
) : View.OnClickListener {
  override fun onClick(view: View) {
    // A header without a daInfo key has no map entry to flip, so the click does nothing.
    val daInfo = cell.daInfo ?: return
    (vh.pdpViewModelLazy.value as PdpViewModel).skuDataState.value.apply {
      // The new value is the inverse of the isExpanded captured when the listener was built, not
      // of the value currently in the map.
      expandedStates[daInfo] = !isExpanded
      pdpViewModel.setState { copy() }
      pdpViewModel.pdpConfig.notifyChanged()
      vh.itemView.dispatchEvent(ExpandToggleEvent(), {
        cell.godaNodeId = godaNodeId
        "expanded" to !isExpanded
      })
    }
  }
}
