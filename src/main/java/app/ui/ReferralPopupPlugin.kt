/*
 * On injection it reads the page URL from the context. Only for the two popup hosts does it
 * continue: it derives a height fraction, stores an initial state on the context, and registers a
 * height listener and an exec listener. It also records in IncentivePopupState whether the popup
 * starts dismissed.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import java.text.NumberFormat

/**
 * Prepares a referral popup container, i.e. a page opened with host 'lynxview_popup' or 'webview_popup':
 * sets its initial state from the "height" query param and registers its listeners.
 */
class ReferralPopupPlugin: SparkInitTask {

    private val logger by safeLazy {
        PopupPluginLogger.write("ReferralPopupPlugin")
    }

    companion object {
        private const val POPUP_HOST_LYNX = "lynxview_popup"
        private const val POPUP_HOST_WEB = "webview_popup"
    }

    override fun inject(sparkContext: SparkContext) {
        val usedUrl = sparkContext.LJJIJLIJ()
        val usedUri = UriProtector.parse(usedUrl)
        if (usedUri.host == POPUP_HOST_WEB || usedUri.host == POPUP_HOST_LYNX) {
            // Height is a percent string, so "50%" parses to 0.5. A missing value makes parse
            // throw, and that, like an unparsable value, falls back to 1.0.
            val pageHeight = runCatching {
                NumberFormat.getPercentInstance().parse(usedUri.getQueryParameter("height"))
            }.getOrNull()?.toFloat() ?: 1.0f

            // 2: full height, 3: partial height
            val initialState = if (pageHeight == 1.0f) 2 else 3

            sparkContext.LJJL(initialState, "referralPopupInitialState")

            val wkHeightChangeListener = WkVisibilityListener(pageHeight, this)
            sparkContext.LJJJJLL(wkHeightChangeListener)

            // With no cached home task the popup counts as paused, so isDismissed becomes true and
            // the exec listener is told the same.
            val rootActivity = ActivityStack.getCachedTask<BaseHomeAbility>(1003)
            val isCurrentActivityPaused = rootActivity?.isActivityPaused() ?: true
            IncentivePopupState.isDismissed = isCurrentActivityPaused

            val wkExecListener = IncentivePopupListener(sparkContext, isCurrentActivityPaused, pageHeight, this)
            sparkContext.LJJLIIIJ(wkExecListener)
        }
    }
}
