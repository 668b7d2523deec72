/*
 * Controls the privacy settings page. It logs a page-view event and subscribes to the front-end
 * refresh event when bound. When the view is created it fills the reminder header and registers a
 * restriction-repository callback tied to the view. onPageDestroy removes both the subscription
 * and the callback, so they must stay paired with bindPage and onViewCreated. Most other lifecycle
 * hooks do nothing.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IAgeGradService

class PrivacySettingsPage : PageController2 {
    /**
     * One receiver instance is kept so that the same object can be unsubscribed.
     */
    private val refreshReceiver = PrivacySettingsRefreshReceiver()
    /**
     * The callback is held so it can be removed on destroy. It is null before onViewCreated and
     * after onPageDestroy.
     */
    private var pageListener: ViewPostCallback2? = null

    override fun attachListener(activity: HostActivity) = Unit

    override fun onPageCreate() = Unit

    override fun onPageAttach(activity: Context, modelStoreOwner: ViewModelStoreOwner) = Unit

    override fun setSections(sections: List<ComponentSection>) = Unit

    override fun bindPage(config: PageConfig7, activity: Bundle?, modelStoreOwner: Bundle?) {
        PaasEventTrackProxy.tracker.onEventV3("show_privacy_settings_page", EventParamsFactory.create())
        JsEventCenter.subscribe("privacy-settings-refresh", refreshReceiver)
    }

    override fun onPageStart() = Unit

    override fun onViewCreated(view: View) {
        bindReminderHeader(view)
        // The callback is given both the page view and this page.
        val listener = ViewPostCallback2(view, this).also { pageListener = it }
        PrivacyServiceLocator.getRestrictionRepository().addCallback(listener)
    }

    override fun onResumePage() = Unit

    override fun onPageDestroy() {
        JsEventCenter.unsubscribe("privacy-settings-refresh", refreshReceiver)
        pageListener?.let { PrivacyServiceLocator.getRestrictionRepository().removeCallback(it) }
        pageListener = null
    }

    override fun onPagePause() = Unit

    override fun onSaveInstanceState(activity: Bundle) = Unit

    companion object {
        /**
         * Picks one header state. When the age-down reminder is enabled, it shows that reminder
         * with a clickable clear-data link. Otherwise it either asks the grade service
         * asynchronously, shows the DM link text when interaction is paused, or hides the header.
         */
        private fun bindReminderHeader(view: View) {
            val bindText = view.findViewById<View>(R.id.xjy)
            val textView = view.findViewById<TuxTextView>(R.id.j_7)
            val divider = view.findViewById<View>(R.id.dq0)

            PrivacySettingsManager.currentState()
            val isClearDataEnabled = PrivacySettingsManager2.getIntValue("age_down_reminder", "status") == 1
            val showClearDataReminder =
                pluggableSpi(IAgeGradService::class.java)?.getGradeState("privacy_settings") == 1
            val pauseInteractionFrom =
                SettingsValueReader.readInt(PrivacySettingsManager2.getUserSettings(), "pause_interaction_from", 0)
            // A pause_interaction_from value of 1 or 2 means tips should be shown. Anything else,
            // including the default 0, does not.
            val showReportTipsStatus = pauseInteractionFrom == 2 || pauseInteractionFrom == 1

            // When the age-down reminder is enabled but no reminder is loaded, the header keeps
            // its current visibility.
            if (isClearDataEnabled) {
                val reminder = AgeDownReminderHelper.loadAgeDownReminder()
                if (reminder != null) {
                    textView.context?.let { context ->
                        val reminderText: CharSequence = AgeDownReminderHelper.buildReminderText(context, reminder)
                        val linkBuilder = SpanBuilder()
                        linkBuilder.text = context.getString(R.string.yas)
                        linkBuilder.setColor(0)
                        linkBuilder.underline = false
                        linkBuilder.setFont(52)
                        // The link opens the TK page with localTkText. If that text is null or
                        // blank, a fallback string is used.
                        linkBuilder.onClick = {
                            val text = reminder.localTkText?.ifBlank { context.getString(R.string.yar) } ?: context.getString(R.string.yar)
                            ClearDataManager.openPrivacyTKPage(context, text, "privacy_settings")
                        }
                        val clickableClearDataSpan = linkBuilder.build(context)
                        val text = SpannableStringBuilder(reminderText)
                            .append("\n")
                            .append(clickableClearDataSpan)
                        textView.text = text
                        textView.movementMethod = ClickableSpanMovementMethod
                        // Tapping the divider closes the reminder for this header view.
                        divider.setOnClickListener { AgeDownReminderHelper.closeReminder(bindText, reminder) }
                        // 0 is View.VISIBLE.
                        bindText.visibility = 0
                        AgeDownReminderHelper.trackReminderShown(reminder)
                    }
                }
            } else {
                if (!showClearDataReminder) {
                    if (showReportTipsStatus) {
                        DMSettingLinkTextHelper.bindLinkText(bindText, divider, textView)
                    } else {
                        // 8 is View.GONE.
                        bindText.visibility = 8
                    }
                } else {
                    val requestGrade = pluggableSpi(IAgeGradService::class.java)
                    // The callback gets the views and the tips flag, so it can choose the header
                    // state once the grade arrives.
                    requestGrade?.requestGrade(AgeGradeCallback(bindText, divider, textView, showReportTipsStatus))
                }
            }
        }
    }
}
