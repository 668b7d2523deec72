/*
 * Runnable that shows a toast with an optional tick icon. It shows it on an open dialog fragment
 * when one is found, and otherwise on the chosen activity. Any exception thrown while showing is
 * swallowed.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.lynx.spark.core.communicate.jsb.EcSearchShowToastMethod
import com.ss.android.ugc.tiktok.lite.R

class EcSearchToastTask(
    private val mPosition: Int?,
    private val mMethod: EcSearchShowToastMethod,
    private val mType: String,
    private val mMsg: String,
) : Runnable {
    override fun run() {
        runCatching {
            showToast()
        }
    }

    private fun showToast() {
        val isTopToast: Boolean
        // Position 1 with the strategy flag off uses the tracked current activity and marks the
        // toast as top. Otherwise the bridge context's activity is used, falling back to the
        // tracked activity when it is null.
        val context =
            (if (!EcSearchBGStackTestStrategy.getFixed() && mPosition != null && mPosition == 1) {
                isTopToast = true
                ActivityTracker.getCurrentActivity()
            } else {
                isTopToast = false
                mMethod.IBridgeSdkContext?.currentActivity()
            }) ?: ActivityTracker.getCurrentActivity()
        val fragment = if (context is HostActivity) {
            mMethod.`hasOpenedDialogs`(context)
        } else null
        // Only "tick" maps to an icon; 0 means no icon, so the icon setters are skipped.
        val icon = when (mType) {
            "tick" -> R.raw.icon_tick_fill
            else -> 0
        }
        // 弹在dialog
        if (fragment != null) {
            ToastBuilder(fragment).apply {
                setText(mMsg)
                if (icon != 0) {
                    setIcon(icon)
                    setIconAttr(R.attr.e5)
                }
                setFlag(isTopToast)
            }.show()
        }
        // 弹在普通Activity
        else if (context != null) {
            ToastBuilder(context).apply {
                setText(mMsg)
                if (icon != 0) {
                    setIcon(icon)
                    setIconAttr(R.attr.e5)
                }
                setFlag(isTopToast)
            }.show()
        }
    }
}
