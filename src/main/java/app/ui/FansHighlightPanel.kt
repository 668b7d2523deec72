package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS226S0000000_6

class FansHighlightPanel {
    companion object {
        private const val FANS_HIGHLIGHT_ENTER_FROM_KEY = "enter_from"
        const val FANS_HIGHLIGHT_ENTER_FROM_SETTING = "setting_page"
        const val FANS_HIGHLIGHT_ENTER_FROM_HIGHLIGHT = "live_recording"
        private const val FANS_HIGHLIGHT_ACTION_TYPE_KEY = "action_type"
        private const val FANS_HIGHLIGHT_ACTION_TYPE_SHOW = "show"
        const val FANS_HIGHLIGHT_ACTION_TYPE_CLICK = "click"
        private const val FANS_HIGHLIGHT_CLICK_TYPE_KEY = "click_type"
        const val FANS_HIGHLIGHT_CLICK_TYPE_CONFIRM = "confirm"
        private const val FANS_HIGHLIGHT_POPUP_TYPE_KEY = "popup_type"
        private const val FANS_HIGHLIGHT_POPUP_TYPE = "fans_card"
    }

    fun reportHighlightPopup(enterFrom: String, actionType: String, clickType: String) {
        val params = linkedMapOf<String, String>()
        params[FANS_HIGHLIGHT_ENTER_FROM_KEY] = enterFrom
        params[FANS_HIGHLIGHT_ACTION_TYPE_KEY] = actionType
        if (clickType.isNotEmpty()) {
            params[FANS_HIGHLIGHT_CLICK_TYPE_KEY] = clickType
        }
        if (FANS_HIGHLIGHT_POPUP_TYPE.isNotEmpty()) {
            params[FANS_HIGHLIGHT_POPUP_TYPE_KEY] = FANS_HIGHLIGHT_POPUP_TYPE
        }
        EventTracker43.trackEventAll(
            "livesdk_live_anchor_highlight_element_popup",
            params
        )
    }

    fun showPanel(host: HostActivity, fromSettingPage: Boolean, onConfirm: (() -> Unit)?) {

        val onConfirmStored = onConfirm

        val builder = PanelBuilder()
        builder.title = ResourceUtils4.getStringResource(R.string.v9x)
        builder.message = ResourceUtils4.getStringResource(R.string.v9w)
        builder.icon = AFwS226S0000000_6.`get$arr$`(157)
        builder.style = 2
        val rightBtnText = if (fromSettingPage) ResourceUtils4.getStringResource(R.string.v9v)
                         else ResourceUtils4.getStringResource(R.string.v9u)

        builder.addAction(rightBtnText, ConfirmClickHandler(onConfirmStored, this@FansHighlightPanel, fromSettingPage))

        builder.cancelable = false

        builder.build().sheet.show(host.supportFragmentManager, "FansHighlightInfoPanel")

        val enterFrom = if (fromSettingPage) FANS_HIGHLIGHT_ENTER_FROM_SETTING
                        else FANS_HIGHLIGHT_ENTER_FROM_HIGHLIGHT
        reportHighlightPopup(
            enterFrom,
            FANS_HIGHLIGHT_ACTION_TYPE_SHOW,
            ""
        )
    }

}
