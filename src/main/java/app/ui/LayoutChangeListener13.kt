/*
 * After each layout of v, this listener checks whether a direct child is an AnchorCardView4. Once
 * one is found, it applies the pager's overlayPadding to view and removes the pager's layout
 * listener from v.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class LayoutChangeListener13(val view: View, val pager: PhotoModePager) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Only direct children are checked. A v that is not a ViewGroup gives null, which counts
        // as no card.
        val hasAnchorCard = (v as? ViewGroup)?.let { group ->
            (0 until group.childCount).any { index ->
                val child = group.getChildAt(index)
                child != null && AnchorCardView4::class.isInstance(child)
            }
        }
        if (hasAnchorCard == true) {
            (view as? ViewGroup)?.applyPadding(pager.overlayPadding, pager.overlayPadding)
            v.removeOnLayoutChangeListener(pager.layoutChangeListener)
        }
    }
}
