/*
 * Logs a resize event when the landing sheet is cancelled. onCancel skips logging while a pop-up
 * resize is in progress. Otherwise it reads the fragment's bottom sheet state and fills a Bundle
 * with the success flag, the prior size, the cancel cause and the screen size, then passes it to
 * AdLandingPageResizeLogger with the resize event.
 */
package app.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.landpage.popup.AdLandingPagePopUpBehavior
import com.ss.android.ugc.aweme.log.AdLandingPageResizeLogger
import kotlin.jvm.internal.AwS578S0100000_16

class AdSheetCancelListener(
    val fragment: Fragment,
    val landingData: AdLandingData,
) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {
        if (AdLandingPagePopUpBehavior.isResizing) {
            return
        }
        TuxSheet._pnsPageId
        val bsb = DialogUtils5.getBottomSheetBehavior(fragment)
        val state = bsb?.state

        val bundle = Bundle()
        bundle.putBoolean("is_success", true)
        // An expanded sheet logs "1"; every other state, including a missing behavior, logs "0.7".
        ViewUtils2.putString("before_size", when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                "1"
            }

            else -> {
                "0.7"
            }
        }, bundle)
        // A dismissal whose reason is ReasonBack logs "system_back"; anything else logs "other".
        ViewUtils2.putString(
            "action_resize",
            if (DialogUtils5.getDismissReason(di) == ReasonBack) "system_back" else "other",
            bundle,
        )
        ViewUtils2.putString("screen_size", "0.2", bundle)
        AdLandingPageResizeLogger(arrayOf<Any?>(bundle)).logAd(
            AdLogHolder.resizeEvent as AdLogEvent,
            AwS578S0100000_16(landingData, 54),
        )
    }
}
