/*
 * Shared base for one-time guide animations on an existing bottom-bar item. Subclasses name the
 * item key and the preference flag, and isEnabledFor, isAvailableFor and showFor all route to
 * tryShow. showItem copies the current item, attaches the guide controller's lottie and view
 * animations and sets the flag. It puts the original back once the guide finishes.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.gamora.editorpro.guidance.BaseFuncItemGuideController

abstract class BaseGuideItem(
    val context: HostActivity,
    val lifecycle: Lifecycle,
    val bottomBarApi: BottomBarApi,
    val panelListener: PanelVisibilityListener
) : BottomPanelItem {
    val guideController = lazy {
        BaseFuncItemGuideController(context, lifecycle, { bottomBarApi }, panelListener)
    }

    abstract fun itemKey(): String

    abstract fun guideFlagKey(): String

    open fun onShow() {}

    final override fun isEnabled(): Boolean {
        val prefs = EditorProPrefs.prefs
        return EditorProPrefs.isFlagShown(guideFlagKey())
    }

    final override fun isEnabledFor(videoList: List<String>, item: EditorEnterParams): Boolean {
        return tryShow(videoList)
    }

    final override fun isAvailableFor(videoList: List<String>): Boolean {
        return tryShow(videoList)
    }

    final override fun isBlocking(): Boolean = false

    /**
     * Not final, unlike the other overrides, so subclasses may change whether a track-slot
     * selection triggers the guide.
     */
    override fun showFor(item: SelectedTrackSlotEvent, videoList: List<String>): Boolean {
        return tryShow(videoList)
    }

    final override fun isVisible(): Boolean = false

    fun tryShow(videoList: List<String>): Boolean {
        val key = itemKey()
        if (!videoList.contains(key)) return false
        if (isEnabled()) return false
        return showItem(key)
    }

    fun showItem(key: String): Boolean {
        val controller = bottomBarApi.itemListController()
        guideController.value.prepare()

        // When the controller or the item is missing, nothing is replaced and the flag stays
        // unset, so a later call can try again.
        val item = controller?.findItem(key)
        val shown = if (controller != null && item != null) {
            val builtItem = BottomItemBuilderUtils.fromItem(item)
            builtItem.putExtra(guideController.value.createLottieView(), "key_lottie_anim")
            builtItem.putExtra(guideController.value.createViewAnimator(), "key_view_anim")

            val newItem = builtItem.build()
            val prefsHelper = EditorProPrefs
            val prefs = prefsHelper.prefs
            prefsHelper.setFlagShown(guideFlagKey())

            controller.replaceItem(key, newItem, true)

            guideController.value.onGuideFinished = {
                controller.replaceItem(key, item, true)
            }
            true
        } else {
            false
        }

        // Runs whether or not the guide could be shown
        onShow()
        return shown
    }
}
