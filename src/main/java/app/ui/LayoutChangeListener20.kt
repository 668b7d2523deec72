/*
 * Reacts to layout changes for five different owners through one View.OnLayoutChangeListener. The
 * integer type, fixed at construction, picks the handler, and target is cast to that handler's
 * owner class on every callback. Types 0 and 3 act when the bottom edge moves: they recompute the
 * navigation bar height, hand it either to Injects or to the owner's own adapter, then refresh the
 * layout. Types 1, 2 and 4 unregister themselves on their first callback and then run a single
 * follow-up step. If target does not match type, the cast throws ClassCastException.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.ss.android.ugc.aweme.adaptation.BaseScreenAdaptScene
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.video2sticker.ui.VideoTrimRootScene
import screenadapt.Injects

/**
 * Because target is a var and the cast happens on each callback, a reassigned target must still be
 * of the class that type expects.
 */
class LayoutChangeListener20(
    var target: Any,
    val type: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        // Any type outside 0 to 4 ignores the callback without any effect.
        when (this.type) {
            0 -> {
                onLayoutChange0(
                    k = this.target as BaseScreenAdaptScene,
                    view,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }

            1 -> {
                onLayoutChange1(
                    view,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }

            2 -> {
                onLayoutChange2(
                    k = target as VideoTrimRootScene,
                    view,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }

            3 -> {
                onLayoutChange3(
                    k = target as BarStyleActivity,
                    view,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }

            4 -> {
                onLayoutChange4(
                    ph = target as PublishPreviewView,
                    view,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }
            else -> {}
        }
    }

    private fun onLayoutChange0(
        k: BaseScreenAdaptScene,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Only a change in the bottom edge counts, so a horizontal resize or a move that keeps the
        // same bottom does nothing, and the whole step is skipped while screen adapt is disabled.
        if (bottom != oldBottom && k.isScreenAdaptEnabled()) {
            val height: Int
            // With an Injects adapter the height comes from the window's decor view, and otherwise
            // from ScreenUtils using the scene's activity.
            if (k.screenAdapter() is Injects) {
                val window: Window? = k.getWindow()
                var decorView: View? = null
                if (window != null) {
                    decorView = window.getDecorView()
                }
                // When there is no window or no decor view yet, the fixed height 70 is used
                // instead of a measured one.
                if (decorView == null) {
                    height = 70
                } else {
                    height = WindowInsetsHelper.getNavigationBarHeight(decorView)

                }
            } else {
                val activity: Activity? = k.mActivity
                // The non-Injects path cannot run without an activity, so a null mActivity throws
                // out of the layout callback.
                if (activity == null) {
                    throw IllegalArgumentException("Required value was null.")
                }
                height = ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(
                    activity
                )
            }

            // The Injects branch updates and refreshes on every bottom change even if the height
            // is unchanged. The other branch acts only when the stored height differs or the
            // experiment flag is on. For example, with 48 stored, a new 48 and the flag off,
            // nothing happens.
            if (k.screenAdapter() is Injects) {
                Injects.updateNavigationBarHeight(height)
                k.refreshLayout()
            } else if (k.navigationBarHeight != height || ExperimentFlagChecker.isExperimentEnabled()) {
                // The height is stored before it is pushed so that the next callback compares
                // against the new value.
                k.navigationBarHeight = height
                k.screenAdapter().setNavigationBarHeight(height)
                k.refreshLayout()
            }
        }
    }

    private fun onLayoutChange1(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first, so onViewLaidOut runs once even if the view is laid
        // out again later.
        view.removeOnLayoutChangeListener(this)
        VideoTrimFragment.onViewLaidOut(view)
    }

    private fun onLayoutChange2(
        k: VideoTrimRootScene,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener is detached before the callback, so onRootViewLaidOut runs only for the
        // first layout pass.
        view.removeOnLayoutChangeListener(this)
        k.onRootViewLaidOut()
    }

    private fun onLayoutChange3(
        k: BarStyleActivity,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // This is the same flow as type 0, but it has no screen-adapt check and no experiment
        // override, and the activity itself is passed to both height helpers.
        if (bottom != oldBottom) {
            val height: Int

            if (k.screenAdapter() is Injects) {
                height = DisplayUtils4.getNavigationBarHeight(k)
            } else {
                height =
                    ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(
                        k
                    )

            }

            if (k.screenAdapter() is Injects) {
                Injects.updateNavigationBarHeight(height)
                k.refreshLayout()
            } else if (k.navigationBarHeight != height) {
                k.navigationBarHeight = height
                k.screenAdapter().setNavigationBarHeight(height)
                k.refreshLayout()
            }
        }
    }

    private fun onLayoutChange4(
        ph: PublishPreviewView,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener is one-shot, so the anchor width is synced only on the first layout after
        // registration.
        view.removeOnLayoutChangeListener(this)

        val v = ph.anchorView
        // When anchorView is null nothing happens. Otherwise only the width is copied from the
        // laid-out view, so a view 1080 px wide gives the anchor a width of 1080 and leaves its
        // height unchanged.
        if (v != null) {
            val layoutParams = v.getLayoutParams() as ViewGroup.LayoutParams
            layoutParams.width = view.getWidth()
            ViewUtils5.setLayoutParams(v, layoutParams)
        }
    }
}
