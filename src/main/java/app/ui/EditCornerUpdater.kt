/*
 * Pushes layout insets from the scene into the edit view models: the two padding values become the
 * toolbar's top margin and layout mode, and the status-bar and bottom flags become pixel margins
 * on the corner view model. Each view model is looked up from the scene through a
 * FtcBugfixTracking delegate.
 */
package app.ui

import adapt.AnalyticsHolder
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ftc.components.corner.FTCEditCornerViewModel
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarViewModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils

class EditCornerUpdater(
    private val scene: Scene
) : ResultCallback44 {

    private val toolbarViewModel by FtcBugfixTracking.create { FtcTabHostMonitor.getViewModel(scene, FTCEditToolbarViewModel::class.java) }
    private val toolbarViewModelSecondary by FtcBugfixTracking.create { FtcTabHostMonitor.getViewModel(scene, FTCEditToolbarViewModel::class.java) }
    private val cornerViewModel by FtcBugfixTracking.create { FtcTabHostMonitor.getViewModel(scene, FTCEditCornerViewModel::class.java) }

    override fun setPadding(i: Int, i2: Int) {
        toolbarViewModel.setTopMargin(i)
        toolbarViewModel.setLayoutMode(i2)
    }

    override fun setStatusBarInset(z: Boolean) {
        // A true flag gives a top margin equal to the activity's status bar height; false gives 0.
        val topMargin = if (z) {
            ScreenUtils.getStatusBarHeight(scene.requireActivity())
        } else 0
        cornerViewModel.setTopMargin(topMargin)
    }

    override fun updateCornerBottom(z: Boolean) {
        // The inset is read on every call but applied only when z is true; false always writes 0.
        val bottomMargin = AnalyticsHolder.getCornerBottomInset()
        cornerViewModel.setBottomMargin(if (z) bottomMargin else 0)
    }
}
