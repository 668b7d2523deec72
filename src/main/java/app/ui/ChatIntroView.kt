/*
 * Inflates a chat-opening layout that holds four emoji text rows and a container, and reports
 * quick-interaction events for it. Bot identity and common tracking parameters are read on each
 * access from the context ability found for this view. When no ability is registered, they fall
 * back to zero or empty values. Mode, guide info, last message and menu visibility are mutable
 * state kept alongside.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserGuideInfo
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

/**
 * 对话开场白
 */
class ChatIntroView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    val activity: Activity? = context.findActivity()
    val history = mutableListOf<String>()
    /**
     * Maps menu positions 0 to 3 to key strings; the positions line up with the order of
     * menuItems.
     */
    val menuItemKeys: Map<Int, String> = mapOf(
        0 to "takoNewUserLanding_takoChatwindow_chatIntroDialogue_menuItem1",
        1 to "takoNewUserLanding_takoChatwindow_chatIntroDialogue_menuItem2",
        2 to "takoNewUserLanding_takoChatwindow_chatIntroDialogue_menuItem3",
        3 to "takoNewUserLanding_takoChatwindow_chatIntroDialogue_menuItem4",
    )
    val itemClickListener: () -> Unit = {}
    val dismissListener: () -> Unit = {}

    /**
     * Inflated with attachToRoot set to true, so the layout is added to this view and contentView
     * is this view itself.
     */
    val contentView: View = LayoutInflater.from(context).inflate(R.layout.fq9, this, true)

    /**
     * The fourth row is kept in its own field and also appears last in menuItems.
     */
    val lastMenuItem: EmojiTextRow = contentView.findViewById(R.id.kll)
    val menuItems: List<EmojiTextRow> = listOf(
        contentView.findViewById(R.id.kli),
        contentView.findViewById(R.id.klj),
        contentView.findViewById(R.id.klk),
        lastMenuItem,
    )
    val container: LinearLayout = contentView.findViewById(R.id.sgj)

    /**
     * Starts at MODE_INIT (1), the only mode constant defined.
     */
    var mode = MODE_INIT

    var guideInfo: TakoUserGuideInfo? = null

    var lastMessage: Message? = null

    var isMenuVisible = true

    /**
     * Recomputed on every read with three separate ability lookups; missing values become id 0,
     * source 0 and an empty name.
     */
    val botInfo: AIBotInfo
        get() {
            val botId = AbilityRegistry.find(AbilityScopes.ofView(this, null), ITakoContextAbility::class.java, null)
                ?.signalState?.current()?.botId ?: 0L
            val botSource = AbilityRegistry.find(AbilityScopes.ofView(this, null), ITakoContextAbility::class.java, null)
                ?.signalState?.current()?.botSource ?: 0
            val botName = AbilityRegistry.find(AbilityScopes.ofView(this, null), ITakoContextAbility::class.java, null)
                ?.signalState?.current()?.botName ?: ""
            return AIBotInfo(
                id = botId,
                botType = botSource,
                name = botName,
            )
        }

    val commonParams: Map<String, String>
        get() {
            return AbilityRegistry.find(AbilityScopes.ofView(this, null), ITakoContextAbility::class.java, null)
                ?.commonParams ?: linkedMapOf()
        }

    /**
     * Every action carries source "3". Show adds name and rank and stops after the show event.
     * Click adds them and logs a click. Renew logs neither name nor rank, merging the common
     * params and then these into a JSON event. Any other action value reports nothing.
     */
    fun reportQuickInteraction(rank: Int, action: Int, name: String) {
        val params = mutableMapOf(PARAM_TACK to VALUE_TACK)

        if (action == ACTION_SHOW || action == ACTION_CLICK) {
            params[PARAM_INTERACTION_NAME] = name
            params[PARAM_RANK] = rank.toString()
            if (action == ACTION_SHOW) {
                TikbotMobReporter.mobTikbotQuickInteractionShow(params, commonParams)
                return
            }
        }

        if (action == ACTION_CLICK) {
            TikbotMobReporter.mobTikbotQuickInteractionClick(
                params,
                commonParams,
                null
            )
        }

        if (action == ACTION_RENEW) {
            val params1 = commonParams
            val eventLogger = TikbotMobReporter.eventLogger
            val json = JSONObject()
            TikbotMobReporter.putParams(json, params1)
            TikbotMobReporter.putParams(json, params)
            eventLogger.log("tikbot_quick_interaction_renew", json)
        }
    }

    companion object {
        private const val MODE_INIT = 1

        private const val PARAM_INTERACTION_NAME = "interaction_name"
        private const val PARAM_RANK = "rank"
        private const val PARAM_TACK = "source"

        private const val VALUE_TACK = "3"

        private const val ACTION_SHOW = 0
        private const val ACTION_CLICK = 1
        private const val ACTION_RENEW = 2
    }
}
