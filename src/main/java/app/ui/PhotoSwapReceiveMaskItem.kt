/*
 * Mask marker that holds the state supplying the reveal click handler.
 */
package app.ui

import android.view.View

data class PhotoSwapReceiveMaskItem(
	val onRevealClick: ActionsState<(View) -> Unit>
) : CtaMarker {

	override fun toString(): String = "PhotoSwapReceiveMask(onRevealClick=$onRevealClick)"
}
