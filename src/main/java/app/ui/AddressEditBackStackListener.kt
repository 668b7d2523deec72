/*
 * Reacts to back-stack changes for the address edit screen; only onBackStackChanged does work, and
 * the other callbacks are empty. When the edit screen is on top and the view model records an edit
 * or an address change that was not finished, it snapshots the address field and reports a submit
 * event carrying is_finish plus any pending input method and rank. It then clears those tracker
 * values. The edited, changed and finish flags are reset, and whenever the screen is on top the
 * current elapsed time is stored.
 */
package app.ui

import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import java.util.LinkedHashMap

class AddressEditBackStackListener(private val fragment: AddressEditFragment) : BackStackChangeListener2 {

  override fun onBackStackChangeCancelled() {}

  override fun onBackStackChangeCommitted(changedFragment: Fragment?, pop: Boolean) {}

  override fun onBackStackChangeProgressed(event: BackStackChangeEvent?) {}

  override fun onBackStackChangeStarted(changedFragment: Fragment?, pop: Boolean) {}

  override fun onBackStackChanged() {
    if (!fragment.isAddressEditOnTop()) return

    if (fragment.getViewModel().hasEdited || fragment.getViewModel().hasAddressChanged) {
      if (!fragment.getViewModel().isFinish) {
        val items = fragment.getViewModel().addressFields()
        val found = items.firstOrNull { it.item.key == "address" }
        if (found != null) {
          AddressTrackUtils.updateSnapshot(found.item.key, found.value, null, true)
        }

        val tracker = fragment.getViewModel().tracker
        val enterTime = fragment.getViewModel().enterTime
        val isFinish = fragment.getViewModel().isFinish
        val extra = LinkedHashMap<String?, Any?>()
        extra.put("is_finish", if (isFinish) "1" else "0")
        val inputMethod = AddressEditTracker.inputMethod
        if (inputMethod != null) {
          extra.put("input_method", inputMethod)
        }
        val rank = AddressEditTracker.rank
        if (rank != null) {
          extra.put("rank", rank)
        }
        tracker.reportAddressSubmit(found, enterTime, true, extra)

        // Cleared after reporting so the next submit does not carry over the input method or rank
        // from this one.
        AddressEditTracker.inputMethod = null
        AddressEditTracker.rank = null
      }
      // The flags are reset even when isFinish was set, so a later return to this screen reports
      // only new edits.
      fragment.getViewModel().hasAddressChanged = false
      fragment.getViewModel().hasEdited = false
      fragment.getViewModel().isFinish = false
    }
    fragment.getViewModel().lastBackStackTime = SystemClock.elapsedRealtime()
  }
}
