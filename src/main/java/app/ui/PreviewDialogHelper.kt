/*
 * Provides the real display height and shows a sheet for the preview page. showSheet works out a
 * show flag and a FragmentManager on the calling thread, then hands both, with the URL, callback
 * and SparkContext, to ShowSheetAction through runOnMainThread.
 */
package app.ui

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.hybrid.spark.SparkContext
import androidx.fragment.app.FragmentManager

/**
 * Helpers for showing sheets over the preview page.
 */
object PreviewDialogHelper {

    /**
     * getRealMetrics fills in the full physical display size, so the height includes areas such as
     * system bars that an app window's usable height leaves out.
     */
    fun getScreenHeight(context: Context): Int {
        val windowManager = PlatformUtils.getSystemService(context, "window") as WindowManager
        val display = ApiCallHooks.getDefaultDisplay(windowManager, EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+DrHTBH8htKpeBrC50Mnt33QGplcXYXHEzSrg50JkNS+4YaG/XGG", null))
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    fun showSheet(
        mIsAnchorOut: Boolean,
        callback: PreviewSheetCallback,
        sparkContext: SparkContext,
        hostContext: Context,
        url: String
    ) {
        // The flag starts as mIsAnchorOut. For example, with mIsAnchorOut false, a focused sheet
        // and hostContext in the holder's activity, it stays false.
        val shouldShow = BooleanHolder().apply {
            element = mIsAnchorOut
            val holder = ColorTracker.getCurrentHolder()
            val window = holder?.dialogFragment?.dialog?.window
            val decorView = window?.decorView

            // Without a focused current sheet dialog the flag is always set;
            // otherwise it is also set when the host context belongs to another activity.
            if (holder == null || decorView == null || !decorView.hasWindowFocus()) {
                element = true
            } else if (!mIsAnchorOut && TuxDialogHelper.findActivity(hostContext) != holder.activity) {
                element = true
            }
        }

        // When neither flag is on, the activity comes from hostContext itself, then from
        // findLiveContext, then from the top activity given by IHostAction. If none of these
        // applies, the FragmentManager is null and is still passed on.
        val fragmentManager: FragmentManager? =
            if (LiveDebugFlag.enabled || LiveFeatureToggle.isEnabled()) {
                HostPageUtil.getFragmentManager(hostContext, true)
            } else {
                val hostActivity: HostActivity? = when {
                    hostContext is BaseHostActivity -> hostContext as HostActivity
                    findLiveContext(hostContext) != null -> findLiveContext(hostContext)
                    else -> {
                        val topActivity = LiveServiceManager.getService(IHostAction::class.java).getTopActivity()
                        if (topActivity is BaseHostActivity) topActivity as HostActivity else null
                    }
                }
                hostActivity?.let { it.getSupportFragmentManager() }
            }
        runOnMainThread(ShowSheetAction(url, callback, shouldShow, fragmentManager, sparkContext))
    }
}
