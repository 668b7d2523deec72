/*
 * Mirrors each bottom-sheet state into the photo chooser view model. On hiding it may reset the
 * selection, and it hides a container chosen by an option.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem
import com.ss.android.ugc.tiktok.lite.R

class MenuSheetObserver(
    private val rootView: View,
    private val menuWindowAssem: TakoMenuWindowAssem
) : SheetCallback() {

    override fun onStateChanged(newState: Int, bottomSheet: View) {
        val photoChooseVM = menuWindowAssem.photoChooseVM
        photoChooseVM.withState {
            // Skips setState when the stored state already matches, which avoids a redundant
            // update.
            if (it.state != newState) {
                photoChooseVM.setState { copy(state = newState) }
            }
        }
        // hidden
        if (newState == 5) {
            // The selection is reset only when the menu view model asks for it.
            if (menuWindowAssem.menuWindowVM.needsReset) {
                menuWindowAssem.resetSelection()
            }
            rootView.findViewById<View>(
                if (TakoCameraAndGalleryOpt.instance.isEnabled()) R.id.c0n else R.id.c03
            )?.run {
                visibility = View.GONE
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
