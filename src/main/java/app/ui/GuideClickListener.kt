/*
 * Sends a click event carrying the entry parameters, marks the guide as followed in the shared
 * holder, and dismisses the dialog held in the shared box.
 */
package app.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams

class GuideClickListener(
    private val homeActivityVm: PhotoSearchBaseVM?,
    private val enableGuideToVisualSearch: BooleanHolder,
    private val dialog: ValueBox<Any?>,
    private val enterParams: PhotoSearchEnterParams?
) : ThrottledClickListener7(700L) {
    override fun onThrottledClick(view: View?) {
        view ?: return
        homeActivityVm?.sendEvent("photo_search_guideto_visual_click") {
            params = enterParams
        }
        // This is set before the dismiss call, so any code that reads the holder while the dialog
        // closes already sees true.
        enableGuideToVisualSearch.element = true
        (dialog.element as DialogFragment?)?.dismiss()
    }
}
