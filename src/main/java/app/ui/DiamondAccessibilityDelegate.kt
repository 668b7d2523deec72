/*
 * Makes a recharge list item announce itself as clickable, and as selected when its diamond
 * matches the view model's current selection.
 */
package app.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.bytedance.android.livesdk.wallet.Diamond

class DiamondAccessibilityDelegate(
    private val diamond: Diamond,
    private val adapter: RechargeListAdapter,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.apply {
            // Adds a click action with an empty label so accessibility services see the item as
            // clickable.
            addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, ""))
            // With no selection the right side is null, so only an item whose iapId is also null
            // would match.
            setSelected(diamond.iapId == adapter.viewModel.selectedDiamond.value?.iapId)
        }
    }
}
