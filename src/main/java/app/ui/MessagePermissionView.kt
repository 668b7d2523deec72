/*
 * Shows a vertical message-permission notice inflated from its own layout, and sends analytics
 * events tagged as coming from the chat screen. Dismiss listeners and dismissal go to
 * viewEventDelegate. The privacy settings and event sender services are looked up on first use.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
import com.ss.android.ugc.tiktok.lite.R

class MessagePermissionView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    ChatNoticeView {
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.ctx, this)
        background = GradientDrawableBuilder().apply {
            // Without the experiment no radius is set here, so the builder's default applies. Only
            // the color attribute changes in both cases.
            if (DmToolbarRedesignExperimentFeedFlowEnabled()) cornerRadius =
                Dimens.spacingValue
            colorAttr =
                if (DmToolbarRedesignExperimentFeedFlowEnabled()) BubbleAttrs.chatBgColor else R.attr.yy
        }.build(context)
    }

    val viewEventDelegate = ViewEventDelegate()

    override fun addDismissListener(listener: DismissListener) =
        viewEventDelegate.addDismissListener(listener)

    override fun removeDismissListener(listener: DismissListener) =
        viewEventDelegate.removeDismissListener(listener)

    override fun dismiss() = viewEventDelegate.dismiss()

    val privacySettings: IIMPrivacySettings by lazy {
        ServiceManager.get().getService(IIMPrivacySettings::class.java)
    }

    private val onEventV3: EventSender by lazy { ServiceManager.get().getService(EventSender::class.java) }

    fun sendEnterEvent(eventName: String) {
        onEventV3.sendEvent(
            eventName,
            mapOf(
                "enter_from" to "message_chat",
                "is_paused" to if (ComplianceServiceHolder.providerDelegate.value.let { it != null && it.isPaused() }) "1" else "0"
            )
        )
    }

    fun sendPermissionSettingsUpdated() {
        // Always reports the permission as updated to friends, with a result of "1".
        onEventV3.sendEvent(
            "dm_permission_settings_updated",
            mapOf(
                "enter_from" to "message_chat",
                "updated_permission" to "friends",
                "updated_result" to "1"
            )
        )
    }
}
