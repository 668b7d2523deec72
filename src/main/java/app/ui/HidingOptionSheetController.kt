/*
 * Drives the option bottom sheet, its container and the sticker panel through show, immediate-hide
 * and dismiss events, in the variant whose show event keeps the container gone and leaves the
 * panel untouched. Every hide or dismiss path moves the sheet to state 5, and the two dismiss
 * paths return early when the sheet is already there.
 */
package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

// State 5 is BottomSheetBehavior.STATE_HIDDEN
class HidingOptionSheetController : EffectPlaybackListener {

    override fun onShow(container: GradientRelativeLayout?, panel: StickerPanelScene?) {
        container?.let { PlatformCalls.setVisibility(it, View.GONE) }
    }

    override fun onHideImmediately(
        bottomSheet: BottomSheetBehavior<View>?,
        container: GradientRelativeLayout?,
        panel: StickerPanelScene?
    ) {
        // A null sheet also passes this test, because null differs from 5, so the panel is hidden
        // either way. The container is hidden whatever the sheet's state was.
        if (bottomSheet?.state != 5) {
            bottomSheet?.state = 5
            panel?.hide()
        }
        container?.let { PlatformCalls.setVisibility(it, View.GONE) }
    }

    override fun onDismiss(bottomSheet: BottomSheetBehavior<View>?, container: GradientRelativeLayout?) {
        if (bottomSheet?.state == 5) return
        bottomSheet?.state = 5
        container?.let { PlatformCalls.setVisibility(it, View.GONE) }
    }

    override fun onDismissWithResult(
        bottomSheet: BottomSheetBehavior<View>?,
        container: GradientRelativeLayout?,
        panel: StickerPanelScene?,
        success: Boolean?
    ) {
        // Both branches hide the sheet and pass 0, the value of View.VISIBLE, to the panel. They
        // differ only in the container: a true result makes it visible, while false or null leaves
        // it gone.
        if (success == true) {
            if (bottomSheet?.state == 5) return
            bottomSheet?.state = 5
            panel?.setVisibility(0)
            container?.let { PlatformCalls.setVisibility(it, View.VISIBLE) }
        } else {
            if (bottomSheet?.state == 5) return
            bottomSheet?.state = 5
            panel?.setVisibility(0)
            container?.let { PlatformCalls.setVisibility(it, View.GONE) }
        }
    }
}
