/*
 * Shows a non-cancelable privacy text sheet chosen by popupType as a global popup task. Type 1
 * offers a button that opens the app's details page, and type 2 offers a button that runs
 * triggerReuseGuide. Any other type makes showPopup return null, so no sheet is built. The base
 * class gets ordering from getPriority and the request from createPopupParams, then passes that
 * request back into showPopup.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.tiktok.lite.R

@PopupTag("privacy_notify_dialog")
class PrivacyNotifyPopup(
    private val context: Context,
    private val owner: LifecycleOwner,
    private val popupType: Int,
    private val sourceTag: String,
) : GlobalPopupTaskBase() {
    /**
     * Fixed priority that getPriority reports to the popup scheduler.
     */
    private val popupPriority = 135

    override fun getPriority(): Int = popupPriority

    /**
     * The request carries this popup's context and owner. Its third argument is null.
     */
    override fun createPopupParams(): PopupRequest = PopupRequest(context, owner, null)

    /**
     * Both branches share the title set in buildPopup and differ only in body text, button label,
     * stage tag and click action.
     */
    override fun showPopup(params: PopupRequest): Any? = when (popupType) {
        1 -> {
            val tag = "update_permission"
            val action: () -> Unit = { OpenAppDetailsUtil.openAppDetailsForPrivacyReminder(context) }
            buildPopup(params, R.string.qzk, R.string.qzm, tag, action)
        }
        2 -> {
            val tag = "review_reuse_history"
            val action: () -> Unit = { triggerReuseGuide() }
            buildPopup(params, R.string.qzn, R.string.qzo, tag, action)
        }
        else -> null
    }

    /**
     * The stage string and the constructor's sourceTag are handed to the positive button together
     * with the action.
     */
    private fun buildPopup(
        request: PopupRequest,
        bodyRes: Int,
        buttonText: Int,
        stage: String,
        action: () -> Unit
    ): Any? {
        val builder = TextSheetBuilder(request.context)
        builder.setTitleRes(R.string.qzl)
        builder.setMessageRes(bodyRes)
        builder.setupDialog {
            positive(buttonText, stage, sourceTag, action)
        }
        // The sheet cannot be cancelled, so the positive button is its only wired action.
        builder.cancelable = false
        builder.setShowListener { }
        builder.setDismissListener { }
        builder.setCancelListener { }
        // The result of show() is returned as the popup result.
        return TextSheetDialog(builder).show()
    }

    companion object {
        const val DEFAULT_ID = 0

        @JvmStatic
        fun triggerReuseGuide() {
            PrivacyConfigHolder.getConfig()
            val flag = PrivacySettingsManager2.getIntValue("guide_content_reuse_on_report", "status")
            if (flag != 1) return
            PrivacySettingsManager2.setValue(
                PrivacyConfigHolder.getConfig(),
                "guide_content_reuse_on_report",
                1
            ).withTask(GuideReuseCacheClearTask).withHandlers(UpdateSuccessHandler, UpdateFailureHandler)
        }
    }
}
