/*
 * Inflates the repeat-search guide, wires its close and visual-search buttons, picks a background
 * that depends on layout direction, and shows it as a bottom sheet before reporting a show event.
 * The dialog box and the boolean holder are created here and shared with the click and dismiss
 * listeners, so all of them see the same sheet and the same guide-followed flag.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM
import com.ss.android.ugc.tiktok.lite.R

internal object RepeatSearchGuideHelper2 {
    const val ZERO_VALUE = 0

    fun showRepeatSearchGuide(fragment: Fragment, homeVM: PhotoSearchBaseVM?) {
        val enterParams = homeVM?.enterParams
        val view = ViewUtils5.inflate(R.layout.bsq, ViewUtils5.inflaterFrom(fragment.context), null)
        val enableGuideToVisualSearch = BooleanHolder()
        val bgResId = if (RtlUtils6.isRtl(fragment.context)) R.drawable.cxm else R.drawable.cxl
        // The box is empty until the sheet is built below, so a tap before that finds null and
        // dismisses nothing.
        val dialog = ValueBox<Any?>()
        view?.apply {
            ViewUtils5.bindClick(View.OnClickListener { (dialog.element as DialogFragment?)?.dismiss() }, findViewById<View>(R.id.sgn))
            findViewById<ImageView>(R.id.sgp).setImageResource(bgResId)
            findViewById<TuxTextView>(R.id.sgr).LJJJJ(26.0f)
            ViewUtils5.bindClick(GuideClickListener(homeVM, enableGuideToVisualSearch, dialog, enterParams), findViewById<View>(R.id.sgo))
        }
        val sheetBuilder = SheetBuilder2(false, 0)
        sheetBuilder.setState(0)
        val sheet = sheetBuilder.sheet
        sheet.LLJILJIL = view
        sheet.LLILL = DismissListener7(homeVM, enterParams, enableGuideToVisualSearch, 0)
        dialog.element = sheet
        sheet.show(fragment.childFragmentManager, "repeat_search_guide")
        homeVM?.sendEvent("photo_search_guideto_visual_show") {
            params = enterParams
        }
    }
}
