/*
 * Builds and shows a bottom toast whose offset is measured from an anchor view. The toast is shown
 * directly, or queued as a popup through PopupManager when a setting is on and a popup style is
 * given. run swallows throwables that ExceptionFilter.shouldIgnore accepts and rethrows all
 * others, and the measured gap is written to offsetHolder as a side effect.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.poplayer.core.PopupManager
import Y.DismissCallbackLambda
import kotlin.jvm.internal.AwS362S0200000_3
import kotlin.jvm.internal.AwS371S0200000_12

class BottomToastRunnable(
    val anchorView: View,
    val offsetHolder: IntHolder,
    val fragment: Fragment,
    val popupStyle: FavoriteToastType?,
    val activity: HostActivity,
    val messageRes: Int,
    val icon: IconDrawableBuilder?,
    val themeRes: Int?,
    val actionTextRes: Int?,
    val onDismiss: () -> Unit
) : Runnable {
    override fun run() {
        TraceLogger.begin("OfflineModePopupUtil@e420.popupBottomToastInternal\$1\$1")
        try {
            showBottomToast()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("OfflineModePopupUtil@e420.popupBottomToastInternal\$1\$1")
    }

    private fun showBottomToast() {
        val anchorRect = Rect()
        // The same Rect is filled twice: first with the anchor's visible bounds, whose bottom is
        // kept, then with the content view's. If no content view is found inside the anchor,
        // nothing is shown and offsetHolder is left unchanged.
        anchorView.getGlobalVisibleRect(anchorRect)
        val offset = anchorRect.bottom
        val contentView = anchorView.findViewById<View>(android.R.id.content) ?: return
        contentView.getGlobalVisibleRect(anchorRect)
        offsetHolder.element = offset - anchorRect.bottom
        val toastBuilder = ToastBuilder5(fragment).apply {
            setMessage(activity.getString(messageRes))
            icon?.let {
                config.iconPosition = 4
                setIcon(it)
            }
            themeRes?.let { setThemeRes(it) }
            // A negative gap is clamped to 0: anchor bottom 2200 against content bottom 2000 adds
            // 200, while 1900 against 2000 adds nothing.
            setOffset(
                DimensionUtils2.px(DpConverter2.dp(FeatureFlags136.bottomMarginDp)) + kotlin.math.max(offsetHolder.element, 0) + DimensionUtils2.px(DpConverter2.dp(12))
            )
            // Action text switches to button style 3 with an action listener; without it the style
            // is 0.
            if (actionTextRes != null) {
                config.buttonStyle = 3
                config.actionListener = AwS362S0200000_3(activity, actionTextRes, 8)
            } else {
                config.buttonStyle = 0
            }
            config.dismissListener = DismissCallbackLambda(onDismiss, 44)
            setDuration(5000)
        }
        // If the fragment is not a PopupHost5, this branch shows nothing at all. FEED_CARD_GUIDE
        // shows the toast at once and returns before PopupManager is called.
        if (ConfigSetting47.setting.value as Boolean && popupStyle != null) {
            (fragment as? PopupHost5)?.let { host ->
                val popup = when (popupStyle) {
                    FavoriteToastType.NO_NET_TOAST -> NoNetToastPopup(host, AwS371S0200000_12(toastBuilder, anchorView, 40))
                    FavoriteToastType.ENTER_FYP -> EnterFypPopup(host, AwS371S0200000_12(toastBuilder, anchorView, 41))
                    FavoriteToastType.FEED_CARD_GUIDE -> {
                        toastBuilder.show()
                        return
                    }
                }
                PopupManager.LJIJ(popup, true)
            }
        } else {
            toastBuilder.show()
        }
    }
}
