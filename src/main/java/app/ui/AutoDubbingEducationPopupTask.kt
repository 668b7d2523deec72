/*
 * Shows an education sheet about automatic dubbing as a popup task run by the popup framework.
 * showPopup builds a panel from string resources with an icon, title, message, close icon and one
 * button. It shows the panel on the host's fragment manager and returns it. The framework later
 * passes that return value to showRootView, which reads the dialog's decor view. Without a host
 * activity nothing is shown.
 */
package app.ui

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.tiktok.lite.R

@PopupKey("feed_auto_dubbing_consumption_education")
class AutoDubbingEducationPopupTask(
    val activity: HostActivity?,
    val onDismissListener: DialogInterface.OnDismissListener,
) : ScenedStandardPopupTask(ActivityPopupContext(activity)) {
    override fun showPopup(priority: PopupRequest): Any? {
        // Returning null signals that no popup was shown because the activity is gone.
        val host = activity ?: return null
        val fragmentManager = host.supportFragmentManager

        val panelBuilder = PanelBuilder2()
        val title = host.getString(R.string.ewf)
        val body = host.getString(R.string.ewe)
        val footer = host.getString(R.string.ewd)

        panelBuilder.icon = DrawableBuilder().apply { resId = R.drawable.w3 }.build(host)
        panelBuilder.iconStyle = 1
        panelBuilder.title = title
        panelBuilder.message = body
        panelBuilder.showCloseIcon = true
        panelBuilder.setButton(footer) { }

        val sheet = panelBuilder.build()
        val panel: TuxPanel = sheet.panel
        panel.dismissListener = DismissListener(this, 15)
        panel.show(fragmentManager, "auto dubbing consumption pop-up")
        return panel
    }

    override fun getPriority(): Int = 0

    override fun showPopupFailed(code: Int, message: String) {
        super.showPopupFailed(code, message)
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("ExampleGlobalStandardPopupTask: show failed: errorMsg:").append(message),
        )
    }

    override fun showRootView(itemView: Any?, itemList: PopupRequest): View? {
        // The cast expects the panel returned by showPopup, and the window stays null until the
        // dialog exists.
        val dialogWindow = (itemView as DialogFragment).dialog?.window
        return dialogWindow?.decorView
    }
}
