/*
 * Holds the state of an effect-editing panel: the host activity, edit view, editor state and
 * show/hide callbacks, plus a selected index and an optional time range that PanelIndexCallback
 * fills in. It works out how much vertical space is left around the panel, and it pushes non-zero
 * content insets into the editor state.
 */
package app.ui

import android.app.Activity
import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS559S0100000_32

class EffectEditState3(
    hostActivity: HostActivity,
    publishEditView: VideoPublishEditView,
    contentState: EditorState3,
    onShowAction: AwS559S0100000_32,
    onHideAction: AwS559S0100000_32
) {
    val activity: Activity = hostActivity
    val editView: VideoPublishEditView = publishEditView
    val editorState: EditorState3 = contentState
    val onShow: Function0<Unit> = onShowAction
    val onHide: Function0<Unit> = onHideAction
    val stateLiveData: MutableLiveData<CollageStateFactory> = publishEditView.getStateData()
    /**
     * -1 means no index is selected; PanelIndexCallback replaces it only with a target other than
     * -1.
     */
    var selectedIndex = -1
    var timeRange: Pair<Long, Long>? = null
    val lazyState: DeferredValue = LazyFactory.createLazy(AwS559S0100000_32(this, 269))
    /**
     * 35% of the screen height passed through dpToPx with the activity, plus 72.
     */
    val panelHeightOffset: Float =
        ViewVisibility.dpToPx(
            ScreenUtils.getScreenHeight(ServiceLocator.appContext) * 0.35f,
            hostActivity
        ) + 72.0f

    /**
     * Full screen height minus (44 + panelHeightOffset) passed through dpToPxWithActivity and
     * truncated to an Int, minus the status bar and navigation bar heights.
     */
    fun computeAvailableHeight(): Int {
        val fullScreenHeight = ScreenUtils.getFullScreenHeight(activity)
        val currentActivity = activity
        val panelOffsetDp = ViewVisibility.dpToPxWithActivity(44.0f + panelHeightOffset, currentActivity).toInt()
        return (fullScreenHeight - panelOffsetDp - ScreenUtils.getStatusBarHeight(activity) -
            ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(
                activity
            ))
    }

    fun applyContentRect(rect: Rect?) {
        if (rect != null) {
            val left = rect.left
            // Padding is applied only when at least one side is positive. A null rect, or one
            // whose sides are all zero or negative, leaves the existing padding unchanged.
            if (left > 0 || rect.top > 0 || rect.right > 0 || rect.bottom > 0) {
                editorState.setPadding(left, rect.top, rect.right, rect.bottom)
            }
        }
    }
}
