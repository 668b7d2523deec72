/*
 * Shows a light-interaction entry as either an icon or a text button, and reports its show and
 * click events through an optional reporter. bindEntry packs its arguments into an
 * InteractionEntryContext and skips the bind when that context equals the stored one. Otherwise it
 * resets both buttons, checks the user id and the registered config, stores the context, and fills
 * one button. onClick reads the stored context, reports the click, and runs the remind-users flow
 * before starting the interaction. buildFlagString is shared with subclasses for both reports.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.strategy.businessconfig.LightInteractionEntryConf
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService
import com.ss.android.ugc.tiktok.lite.R

open class LightInteractionEntryView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LightInteractionEntryBaseView(context, attrs, defStyleAttr) {

    /**
     * While null, no show or click events are reported.
     */
    var reporter: InteractionReporter? = null

    /**
     * Assigned only after bindEntry passes its checks, and onClick returns early while it is null.
     */
    var lightInteractionEntryContext: InteractionEntryContext? = null
    val imageButton: SmartImageView by lazy { findViewById(R.id.aip) }
    val textButton: TuxTextView by lazy { findViewById(R.id.aoe) }

    init {
        // Attaching to this view is what lets the lazy findViewById lookups resolve both buttons.
        LayoutInflater.from(context).inflate(R.layout.df7, this, true)
    }

    final override fun bindEntry(
        entryType: Int,
        quoteInfo: LightInteractionQuoteInfo?,
        chatEventType: ChatEventType?,
        conf: LightInteractionEntryConf,
        conversationId: String,
        userId: String,
        enterFrom: String,
        params: Map<String, String>,
        isFromChatWindow: Boolean,
        isSettingCard: Boolean
    ) {
        val bindContext = InteractionEntryContext(entryType, quoteInfo, chatEventType, conf, conversationId, enterFrom, userId, params, isFromChatWindow, isSettingCard)
        // An equal context skips the whole bind, so views are not reset and the show is not
        // reported again.
        if (lightInteractionEntryContext == bindContext) {
            return
        }
        // The reset runs before validation, so a bind that fails its checks leaves both buttons
        // hidden.
        resetViews()
        if (userId.isEmpty()) {
            return
        }
        val interactionId = conf.interactionName ?: return
        // The interaction must be known to InteractionEntryManager, or nothing is shown.
        if (InteractionEntryManager.findConf(interactionId) == null) {
            return
        }
        lightInteractionEntryContext = bindContext
        // The icon takes precedence over text, and when neither is set both buttons stay hidden.
        if (conf.iconUrl != null) {
            ViewVisibilityUtils.show(imageButton)
            ServiceManager.get().getService(IDMResourceLoadService::class.java)
                .getResourceLoader(DimensionType.DIMENSION_UID, true)
                .preload(
                    "light_interaction_entry_icon_preload",
                    conf.iconUrl
                )
            val iconUrl = conf.iconUrl
            // Copying into a local lets the null check smart-cast the value for the request.
            if (iconUrl != null) {
                val imageRequest =
                    ImageRequestFactory.create(iconUrl)
                imageRequest.tag = "LightInteractionEntryView"
                ImageRequestHelper.applyStyle(imageRequest, StickerStyle.DEFAULT)
                imageRequest.target = imageButton
                ImageRequestHelper.requestImageInternal(imageRequest, "LightInteractionEntryView")
            }
        } else if (conf.text != null) {
            ViewVisibilityUtils.show(textButton)
            textButton.text = conf.text
        }
        val reporter = reporter
        if (reporter != null) {
            // Absent params are appended as "null": userId "42" with only enter_from "chat" gives
            // "42chatnullnullnull".
            val showKey = StringBuilder().append(userId)
                .append(params.get("enter_from"))
                .append(params.get("light_interaction_enter_from"))
                .append(params.get("enter_method"))
                .append(params.get("light_interaction_enter_method"))
                .toString()
            reporter.reportEntryShow(
                showKey,
                params.get("light_interaction_enter_from") ?: params.get("enter_from") ?: "",
                params.get("light_interaction_enter_method") ?: params.get("enter_method") ?: "",
                params.get("position"),
                params.get("push_label"),
                buildFlagString(bindContext),
                LightInteractionHelper.getEventName(conf.interactionName ?: "")
            )
        }
    }

    open fun resetViews() {
        ViewVisibilityUtils.hide(imageButton)
        ViewVisibilityUtils.hide(textButton)
    }

    override fun onClick(v: View) {
        // The base view always filters rapid clicks, with no per-message switch.
        if (ViewClickThrottle.isRapidClick(v)) {
            return
        }
        val bindContext = lightInteractionEntryContext ?: return
        val interactionId = bindContext.conf?.interactionName ?: return
        val reporter = reporter
        if (reporter != null) {
            reporter.reportEntryClick(
                bindContext.params.get("light_interaction_enter_from") ?: bindContext.params.get("enter_from") ?: "",
                bindContext.params.get("light_interaction_enter_method") ?: bindContext.params.get("enter_method") ?: "",
                bindContext.params.get("position"),
                null,
                buildFlagString(bindContext),
                LightInteractionHelper.getEventName(bindContext.conf?.interactionName ?: "")
            )
        }
        InteractionEntryManager.onEntryClicked(context)
        IMServiceProvider.getIMService(false).imChatService.getRemindUsersHelper().showRemindUsers(
            context,
            bindContext.params.get("enter_from") ?: "",
            true
        ) {
            // Sync start is always notified, while setting cards stop there and never start the
            // interaction.
            InteractionEntryManager.notifySyncStart(bindContext)
            if (!bindContext.isSettingCard) {
                InteractionEntryManager.startInteraction(bindContext, this@LightInteractionEntryView)
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildFlagString(bindContext: InteractionEntryContext): String? {
            // Only entry type 0 yields a flag, and every other type returns null.
            if (bindContext.entryType == 0) {
                val key = ConversationKey(ImSettingsHelper.getSettingLong(bindContext.conversationId).toString())
                val status = ConversationStatusStore.getInstance().getStatus(key)
                // A missing status passes null to toFlagString.
                return LightInteractionHelper.toFlagString(status?.let { AffinityMapper.isFollowing(it) })
            }
            return null
        }
    }
}
