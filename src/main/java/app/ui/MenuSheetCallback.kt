/*
 * Reacts to bottom-sheet changes for the menu window. On expanded or collapsed it shows the header
 * view and divider, marks the fragment state expanded and, with the flag on, disables the drawer.
 * On hidden it reverses these and clears photo selections and pending permission props. While
 * sliding it fades the divider by the offset.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.menuwindow.TakoMenuWindowAssem
import com.ss.android.ugc.tiktok.lite.R

class MenuSheetCallback(
    val rootView: View?,
    val menuWindowAssem: TakoMenuWindowAssem
) : SheetCallback() {

    override fun onStateChanged(newState: Int, bottomSheet: View) {
        when (newState) {
            // expanded or collapsed
            3, 4 -> {
                rootView?.findViewById<View>(R.id.nnq)?.run {
                    visibility = View.VISIBLE
                }
                menuWindowAssem.menuDividerView?.run {
                    visibility = View.VISIBLE
                }
                // Both expanded and collapsed count as expanded for the fragment state.
                menuWindowAssem.fragmentVM.setState { copy(isBottomSheetExpand = true) }
                if (FeatureFlags114.isEnabled()) {
                    menuWindowAssem.drawerVisibilityLazy.value.setEnabled(false)
                }
            }
            // hidden
            5 -> {
                rootView?.findViewById<View>(R.id.nnq)?.run {
                    visibility = View.GONE
                }
                menuWindowAssem.menuDividerView?.run {
                    visibility = View.GONE
                }
                menuWindowAssem.fragmentVM.setState { copy(isBottomSheetExpand = false) }
                val menuWindowVM = menuWindowAssem.menuWindowVM
                // Clears the selection only when it is non-empty, so an already empty list emits
                // no extra state.
                menuWindowVM.withState {
                    if (it.selectedPhotoMediaList.isNotEmpty()) {
                        menuWindowVM.setState { copy(selectedPhotoMediaList = emptyList()) }
                    }
                }
                val photoChooseVM = menuWindowAssem.photoChooseVM
                photoChooseVM.withState {
                    if (it.permitProps != null) {
                        photoChooseVM.setState { copy(permitProps = null) }
                    }
                }
                menuWindowAssem.photoChooseVM.run {
                    isLoadFinished = false
                    setState { copy(selectedList = emptyList()) }
                }

                // Re-enables the drawer that was disabled on expand, under the same flag check.
                if (FeatureFlags114.isEnabled()) {
                    menuWindowAssem.drawerVisibilityLazy.value.setEnabled(true)
                }
            }
        }

    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // An offset of -0.3 gives alpha 0.7; offsets at or above 0 give 1, and offsets at or below
        // -1 give 0.
        val alpha = (1 + slideOffset).coerceIn(0f, 1f)
        menuWindowAssem.menuDividerView?.run {
            setAlpha(alpha)
            visibility = View.VISIBLE
        }
    }
}
