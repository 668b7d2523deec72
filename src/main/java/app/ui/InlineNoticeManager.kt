/*
 * Decides per conversation whether an inline privacy notice and its explain options may appear,
 * keeping all counters and timestamps in a Keva repo named after the user. shouldDisplay checks
 * the chat type, privacy mode, dismissal count, days since privacy went to NO_ONE, a cooldown, a
 * 24-hour first-display window, and per-chat and all-chat display caps. incrementDisplayCount,
 * onOptionClicked and onPrivacyChanged write the counts and stamps those checks read.
 * canShowOption and recordOptionShown let each option type be shown at most once. Clicks and
 * impressions are logged as events.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.o
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostConversationApi
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class InlineNoticeManager {

    companion object {
        /**
         * Gives one flag per option scene; for example, scene "x" gives key_x_has_shown.
         */
        fun getShownKey(type: ExplainType): String = "key_${type.scene}_has_shown"
    }

    /**
     * The user id is read once at construction, so the repo stays tied to the user who was current
     * then.
     */
    private val userId = ServiceLocator15.instance.getAccountService2().curUserId
    private val kevaLazy = LazyFactory2.create { Keva.getRepo("inline_notice_repo_$userId") }

    val keva: Keva
        get() = kevaLazy.value

    private val affinityScore = ActiveStatusConfigHolder.getActiveStatusConfig().getAffinityScore

    fun shouldDisplay(conversationId: String): Boolean {
        // cooldown is over: reset the display state and count one more dismissal
        if (keva.contains("key_cannot_display_notice_until_timestamp")) {
            val stamp = keva.getLong("key_cannot_display_notice_until_timestamp", 0)
            if (System.currentTimeMillis() > stamp) {
                keva.erase("key_cannot_display_notice_until_timestamp")
                keva.erase("display_conversation_count")
                keva.erase("key_first_display_timestamp")
                // The foreverDisappearsCount check below compares dismiss_count, so each expired
                // cooldown moves the notice one step closer to being hidden for good.
                keva.storeInt("dismiss_count", keva.getInt("dismiss_count", 0) + 1)
            }
        }

        //is group chat
        //        -> NO
        val api = IMHostConversationApi.getConversationApi()
        // A null conversation API skips this check, so the chat is treated as single.
        if (api != null && !api.isSingleChat(conversationId)) {
            return false
        }

        //is public allowed
        //        -> NO
        if (!ShareManagerHolder.INSTANCE.getManager().getPrivacyManager().isPublicAllowed()) {
            return false
        }

        //is secure mode
        //        -> NO
        if (ShareManagerHolder.INSTANCE.getManager().getPrivacyManager()
                .isSecureMode()
        ) {
            return false
        }

        //no turn-off timestamp yet
        //        -> store 1 so the elapsed-days check below passes
        if (!keva.contains("turn_off_timestamp")) {
            // A stamp of 1 makes the elapsed time almost the whole current epoch value, which is
            // decades in days.
            keva.storeLong("turn_off_timestamp", 1)
        }

        // dismiss_count >= foreverDisappearsCount
        //        -> NO
        if (keva.getInt("dismiss_count", 0) >= ActiveStatusConfigHolder.getActiveStatusConfig()
                .getForeverDisappearsCount
        ) {
            return false
        }

        //days since turn off < minTurnOffElapsedDaysBeforeShowingInlineNotice
        //        -> NO
        if (TimeUnit.MILLISECONDS.toDays(
                System.currentTimeMillis() - keva.getLong(
                    "turn_off_timestamp",
                    0
                )
            ) < ActiveStatusConfigHolder.getActiveStatusConfig()
                .minTurnOffElapsedDaysBeforeShowingInlineNotice
        ) {
            return false
        }

        //in cooldown and more than 24 hours since first display
        //         -> NO
        if (keva.contains("key_cannot_display_notice_until_timestamp")) {
            if (isFirstDisplayWindowExpired()) {
                return false
            }
        }

        //display count reached maxDisplayPerChat / maxDisplayAllChat
        //      -> NO
        val displayCountPerConversation = getDisplayCounts()
        // A conversation already in the map is capped by maxDisplayPerChat. A new conversation is
        // refused once the map holds maxDisplayAllChat entries. For example, with a limit of 3 and
        // three chats recorded, a fourth chat is refused while the first three continue up to
        // their own cap.
        if (conversationId in displayCountPerConversation) {
            if ((displayCountPerConversation[conversationId] ?: 0) >= ActiveStatusConfigHolder.getActiveStatusConfig()
                    .maxDisplayPerChat
            ) {
                return false
            }
        } else if (displayCountPerConversation.size >= ActiveStatusConfigHolder.getActiveStatusConfig()
                .maxDisplayAllChat
        ) {
            return false
        }

        //more than 24 hours since first display
        //        -> NO
        if (isFirstDisplayWindowExpired()) {
            return false
        }

        return true
    }

    /**
     * Requires the chatroom gate, public allowed, and a known contact type other than 2, then
     * decides by option type and the current privacy level.
     */
    fun canShowOption(type: ExplainType, conversationId: String): Boolean {
        if (!FeatureGate60Checker.isChatroomFeatureEnabled()) {
            return false
        }
        //is public allowed
        //        -> NO
        if (!ShareManagerHolder.INSTANCE.getManager().getPrivacyManager().isPublicAllowed()) {
            return false
        }

        //contact type unknown or 2
        //        -> NO
        val api = IMHostConversationApi.getConversationApi()
        val convertedId = api?.parseConversationId(conversationId).toString()
        val feature = ContactFeature.getFeature() ?: return false
        val contact: IMUser? =
            ContactFeature.getFeature()
                ?.queryLocalContact(
                    convertedId,
                    "im_local_db"
                )
        val contactType = feature.getContactType(contact) ?: return false
        if (contactType == 2) {
            return false
        }

        val level = ShareManagerHolder.INSTANCE.getManager().getPrivacyManager().getPrivacyLevel()
        return when (type) {
            // The guide shows at most once, never after public was turned on, and only at FRIENDS
            // level.
            ExplainType.GUIDE_SET_PUBLIC -> {
                when {

                    keva.getBoolean(getShownKey(type), false) -> false

                    keva.getBoolean("key_has_turn_on_public", false) -> false

                    level == ChatPrivacyLevel.FRIENDS -> true

                    else -> false
                }
            }

            // The explain option shows at most once, at FRIENDS or NO_ONE level.
            ExplainType.EXPLAIN_PUBLIC -> when {
                keva.getBoolean(getShownKey(type), false) -> false
                level == ChatPrivacyLevel.FRIENDS || level == ChatPrivacyLevel.NO_ONE -> true

                else -> false
            }

            else -> false
        }
    }

    /**
     * A missing key parses "{}" to an empty map. A null result or a thrown o also gives an empty
     * map, so unreadable data counts as no displays.
     */
    fun getDisplayCounts(): Map<String, Int> {
        val getCountMapStr = keva.getString("display_conversation_count", "{}")
        return try {
            GsonProtectorUtils.fromJson(GsonHolder2.getInstance().gson, getCountMapStr, StringIntMapTypeToken().type
            ) as Map<String, Int>? ?: emptyMap()
        } catch (e: o) {
            emptyMap()
        }
    }

    fun incrementDisplayCount(conversationId: String) {
        // The entries are copied into a LinkedHashMap to get a mutable map, then this chat's count
        // is raised and written back as JSON.
        val countMap = LinkedHashMap(getDisplayCounts())
        countMap[conversationId] = (countMap[conversationId] ?: 0) + 1
        keva.storeString(
            "display_conversation_count",
            GsonProtectorUtils.toJson(GsonHolder2.getInstance().gson, countMap)
        )
        // The first display of a cycle starts the cooldown. It ends at now plus 24 hours plus the
        // configured days; for example, 3 days gives 96 hours from now.
        if (!keva.contains("key_cannot_display_notice_until_timestamp")) {
            val stamp =
                System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24) + TimeUnit.DAYS.toMillis(
                    ActiveStatusConfigHolder.getActiveStatusConfig()
                        .getMinCooldownDaysAfterDisappearing
                )
            keva.storeLong("key_cannot_display_notice_until_timestamp", stamp)
        }

        // Only the first display sets this stamp, which anchors the window that
        // isFirstDisplayWindowExpired measures.
        if (!keva.contains("key_first_display_timestamp")) {
            keva.storeLong("key_first_display_timestamp", System.currentTimeMillis())
        }
    }

    fun onOptionClicked(type: ExplainType, conversationId: String) {
        if (type == ExplainType.PERMISSION) {
            // A PERMISSION click starts a cooldown without the extra 24 hours. It also sets the
            // first-display stamp to 10, so the 24-hour window reads as long expired, and clears
            // the per-chat counts. shouldDisplay then refuses until the cooldown ends.
            keva.storeLong(
                "key_cannot_display_notice_until_timestamp",
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(
                    ActiveStatusConfigHolder.getActiveStatusConfig()
                        .getMinCooldownDaysAfterDisappearing
                )
            )
            keva.storeLong("key_first_display_timestamp", 10)

            keva.erase("display_conversation_count")
        }

        val scene = type.scene

        ServiceLocator15.instance.ensureInitialized()
        val args = EventParams11()
        // The click event carries the scene and conversation id alongside fixed private-chat
        // fields.
        with(args) {
            put("chat_type", "private")
            put("enter_from", "chat")
            put("action", "click")
            put("scene", scene)

            put("conversation_id", conversationId)
        }
        EventLogger13.trackEventAll(
            "click_inline_dm_option",
            args
        )
    }

    /**
     * A null level is ignored. PUBLIC also sets the flag that permanently hides the guide option.
     */
    fun onPrivacyChanged(level: ChatPrivacyLevel?) {
        level ?: return
        if (level == ChatPrivacyLevel.PUBLIC) {
            keva.storeBoolean("key_has_turn_on_public", true)
        }
        // Any level other than NO_ONE clears the turn-off stamp. NO_ONE records the current time
        // and clears the counts, cooldown and first-display stamp only when no stamp exists; an
        // existing one, including the 1 that shouldDisplay stores, is kept.
        if (level != ChatPrivacyLevel.NO_ONE) {
            keva.erase("turn_off_timestamp")
        } else {
            if (!keva.contains("turn_off_timestamp")) {
                keva.storeLong("turn_off_timestamp", System.currentTimeMillis())
                keva.erase("display_conversation_count")
                keva.erase("key_cannot_display_notice_until_timestamp")
                keva.erase("key_first_display_timestamp")
            }
        }


    }

    /**
     * Marks the option type as shown, so canShowOption refuses it from then on, and logs an
     * impression.
     */
    fun recordOptionShown(type: ExplainType, conversationId: String) {
        keva.storeBoolean(getShownKey(type), true)
        val scene = type.scene


        ServiceLocator15.instance.ensureInitialized()
        EventLogger13.trackEventAll(
            "show_inline_dm_option",
            mapOfPairs(
                "chat_type" to "private",
                "enter_from" to "chat",
                "scene" to scene,
                "platform" to "internal",

                "conversation_id" to conversationId
            )
        )

    }

    /**
     * With no stamp, the default is now, so the window counts as open. A stamp 25 hours old
     * returns true.
     */
    fun isFirstDisplayWindowExpired(): Boolean {
        return System.currentTimeMillis() >
            keva.getLong(
                "key_first_display_timestamp",
                System.currentTimeMillis()
            ) + TimeUnit.HOURS.toMillis(
                24
            )
    }
}
