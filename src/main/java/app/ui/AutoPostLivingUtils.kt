/*
 * Drives the auto-post live guide sheet and its tracking: showGuideSheet builds and shows the
 * panel, and both it and AutoPostDismissListener report through trackPopup under the same
 * popup_type, with small view and time-format helpers alongside.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedHashMap
import java.util.Locale

object AutoPostLivingUtils {
    fun showView(view: View?) {
        // Returns early when the view is already visible, so the slide call runs only on a change
        // from hidden to visible.
        if (view.isVisible()) return
        view.setVisible()
        view?.slideOut()
    }

    fun formatDuration(durationSec: Long): String {
        // Minutes are not capped at 59, so 3725 seconds gives 62:05; the Long is narrowed to Int
        // before dividing.
        val min = durationSec.toInt() / 60
        val sec = durationSec.toInt() % 60
        return String.format(Locale.US, "%02d:%02d", min, sec)
    }

    fun trackPopup(enterFrom: String, clickType: String, action: String) {
        val params = LinkedHashMap<String, String>()
        params["popup_type"] = "auto_post"
        params["enter_from"] = enterFrom
        // An empty click type leaves the key out entirely, as for the show event tracked by
        // showGuideSheet.
        if (clickType.isNotEmpty()) params["click_type"] = clickType
        params["action_type"] = action
        MobUtils.trackEventAll("livesdk_live_anchor_highlight_element_popup", params)
    }

    fun showGuideSheet(
        enterFrom: String,
        context: Context,
        fm: FragmentManager,
        onConfirm: () -> Unit,
    ) {
        val guidePanelRef = ValueBox<TuxPanel>()
        val panel = PanelBuilder().apply {
            icon = DrawableBuilder().apply {
                drawableRes = R.drawable.xa
            }.build(context)
            panelType = 3
            title = DisplayUtils3.getStringResource(R.string.ujl)
            items = arrayOf(
                DefaultItemModel(
                    DisplayUtils3.getStringResource(R.string.ujj),
                    R.raw.icon_playlist_2
                ),
                DefaultItemModel(
                    DisplayUtils3.getStringResource(R.string.ujk),
                    R.raw.icon_post
                ),
            ).toList()
            hasHeader = true
            setPrimaryButton(DisplayUtils3.getStringResource(R.string.uji)) {
                onConfirm.invoke()
            }
        }.build().panel
        panel.draggable = true
        panel.cancelable = true
        // The listener reads the panel through the box, which is filled on the next line before
        // show, so any dismissal sees the built panel.
        panel.onDismissListener = AutoPostDismissListener(enterFrom, guidePanelRef)
        guidePanelRef.element = panel
        panel.show(fm, "AutoPostLivingGuideSheet")
        trackPopup(enterFrom, "", "show")
    }
}
