/*
 * Decides whether the group shot banner may show in a conversation, and resets the stored counters
 * that gate it. canShowServerTriggerBanner runs the same chain of checks for single and group
 * chats, reading different config intervals at some steps. The chain checks the time since the
 * last group create or join, then that there are no unread messages, then the time since the last
 * display, then a display-count ladder, and finally effect resources. A failed check returns false
 * at once. Timing state comes from GroupShotFrequencyStore and thresholds come from bannerConfig.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.exp.groupshot.AIGroupShotConfig

object GroupShotBanner {
    /**
     * Thresholds come from GroupShotConfigDefaults.config, read through this holder on every
     * bannerConfig access.
     */
    private val configLazy = IMLazy { GroupShotConfigDefaults.config }

    val bannerConfig : AIGroupShotConfig
        get() = configLazy.value

    /**
     * Returns true only when every check passes and at least one required effect resource id is
     * missing from the loaded ids.
     */
    suspend fun canShowServerTriggerBanner(context: Context, conversationId: String, isGroup: Boolean): Boolean {
        log("canShowServerTriggerBanner conversationId=$conversationId, isGroup=$isGroup")
        if (!isGroup) {
            // Single Chat
            // 86400000 ms per day
            val daysSinceLastEnterGroupChatOrCreateGroupHelper = (System.currentTimeMillis() - GroupShotFrequencyStore.keva.getLong("LAST_GROUP_SHOT_CREATE_OR_JOIN", 0L)).toFloat() / 86400000L
            log(
                "canShowServerTriggerBanner check 1: i did not create or join any group chats in the past 5 days (days since=$daysSinceLastEnterGroupChatOrCreateGroupHelper)"
            )
            // The gap is elapsed milliseconds divided by 86400000, giving fractional days. For
            // example, a create 36 hours ago gives 1.5 days, which is below a threshold of 5 and
            // returns false. A missing key reads as 0, so a user who never created or joined gets
            // a very large gap and passes.
            if (daysSinceLastEnterGroupChatOrCreateGroupHelper < bannerConfig.showBottomBannerAfterInactiveDays) return false
            log("canShowServerTriggerBanner check 1 passed")

            val c = ConversationStore2.getInstance(ImBizType.TIKTOK_SOCIAL_IM).getConversation(conversationId)
            // A conversation that is not in the store, or one with any unread message, blocks the
            // banner.
            if (c == null || c.unreadCount > 0) return false

            val daysLast = (System.currentTimeMillis() - GroupShotFrequencyStore.keva.getLong("LAST_DISPLAY_TIME_MILLISECONDS", 0L)).toFloat() / 86400000L
            log("canShowServerTriggerBanner check 3: the last displayed time was > 7 days ago (days since =$daysLast)")
            // Uses the same day arithmetic against the last display time. A display time that was
            // never stored reads as 0, so it passes this check and every later interval check.
            if (daysLast < bannerConfig.singleChatBottomBannerDisplayInterval) return false

            log("canShowServerTriggerBanner check 4: based off the \"banner show count\" (${GroupShotFrequencyStore.getBannerDisplayCount()}, days since=$daysLast), it is at least 7/14/30 days")
            // The stored count picks the required gap. Counts 0, 1 and 2 use the first, second and
            // third unclicked intervals, and a count at or above the disable count always fails.
            // Other counts of 3 or more reuse the third interval, and a negative count matches no
            // branch and passes. Because 0 to 2 are tested first, they never reach the disable
            // test. For example, a count of 4 with a disable count of 5, a third interval of 21
            // and 10 days since display returns false.
            val count = GroupShotFrequencyStore.getBannerDisplayCount()

            if (count == 0L) {
                if (daysLast < bannerConfig.singleChatFirstUnclickedInterval) return false
            } else if (count == 1L) {
                if (daysLast < bannerConfig.singleChatSecondUnclickedInterval) return false
            } else if (count == 2L) {
                if (daysLast < bannerConfig.singleChatThirdUnclickedInterval) return false
            } else if (count >= bannerConfig.singleChatPermanentUnclickDisableCount) {
                // permanently disabled
                return false
            } else if (count < bannerConfig.singleChatPermanentUnclickDisableCount && count >= 3 &&
                daysLast < bannerConfig.singleChatThirdUnclickedInterval) {
                // repeat the third
                return false
            }
        } else {
            // Group Chat
            val daysSinceLastEnterGroupChatOrCreateGroupHelper = (System.currentTimeMillis() - GroupShotFrequencyStore.keva.getLong("LAST_GROUP_SHOT_CREATE_OR_JOIN", 0L)).toFloat() / 86400000L
            log(
                "canShowServerTriggerBanner check 1: i did not create or join any group chats in the past 5 days (days since=$daysSinceLastEnterGroupChatOrCreateGroupHelper)"
            )
            // Group chats repeat the single-chat sequence, using the groupChat config fields at
            // the display-interval and count steps. The inactivity threshold and unread check are
            // shared.
            if (daysSinceLastEnterGroupChatOrCreateGroupHelper < bannerConfig.showBottomBannerAfterInactiveDays) return false
            log("canShowServerTriggerBanner check 1 passed")

            val c = ConversationStore2.getInstance(ImBizType.TIKTOK_SOCIAL_IM).getConversation(conversationId)
            if (c == null || c.unreadCount > 0) return false

            val daysLast = (System.currentTimeMillis() - GroupShotFrequencyStore.keva.getLong("LAST_DISPLAY_TIME_MILLISECONDS", 0L)).toFloat() / 86400000L
            log("canShowServerTriggerBanner check 3: the last displayed time was > 7 days ago (days since = $daysLast)")
            if (daysLast < bannerConfig.groupChatBottomBannerDisplayInterval) return false

            log("canShowServerTriggerBanner check 4: based off the \"banner show count\" (${GroupShotFrequencyStore.getBannerDisplayCount()}, days since=$daysLast), it is at least 7/14/30 days")
            val count = GroupShotFrequencyStore.getBannerDisplayCount()

            if (count == 0L) {
                if (daysLast < bannerConfig.groupChatFirstUnclickedInterval) return false
            } else if (count == 1L) {
                if (daysLast < bannerConfig.groupChatSecondUnclickedInterval) return false
            } else if (count == 2L) {
                if (daysLast < bannerConfig.groupChatThirdUnclickedInterval) return false
            } else if (count >= bannerConfig.groupChatPermanentUnclickDisableCount) {
                // permanently disabled
                return false
            } else if (count < bannerConfig.groupChatPermanentUnclickDisableCount && count >= 3 &&
                daysLast < bannerConfig.groupChatThirdUnclickedInterval) {
                // repeat the third
                return false
            }
        }

        log("canShowServerTriggerBanner check 4 passed")
        // 5. The template list cannot be in resource store
        val effectRepository = MediaServiceProxy.effectRepository
        // Effects are always fetched for GROUP_CHAT, even when the conversation is a single chat.
        val effectResults: List<EffectPanelResult> = effectRepository.fetchEffects(context, ChatType.GROUP_CHAT)
        val resourceIds = ResourceFetcher2.loadResourceIds()
        val requiredResourceIds = effectResults.map { it.effect.resourceId }
        // Despite its name, this is true when some effect's resource id is absent from the loaded
        // ids. An empty effect list gives false, so the banner stays hidden.
        val isEffectRepositoryValid = if (requiredResourceIds.isNotEmpty()) {
            requiredResourceIds.any { it !in resourceIds }
        } else {
            false
        }
        if (isEffectRepositoryValid) {
            log("canShowServerTriggerBanner check 5: resource store invalid")
            return true
        } else {
            return false
        }
    }

    /**
     * Writes back the currently stored template id with a remaining display count of 0. The id is
     * read synchronously, but both writes run later in a launched coroutine, so the method returns
     * before they are stored.
     */
    fun clearGroupNewCreationShowCount(conversationId: String) {
        log("clearGroupNewCreationShowCount for convId = $conversationId")
        val r = PreselectedTemplateResult(
            preselectedTemplateId = GroupShotMessageHelper.getTemplateForNewGroupChatCreation(conversationId).preselectedTemplateId,
            displayCountRemaining = 0
        )
        GroupShotMessageHelper.launchInScope {
            ImSettingsHelper.addOrUpdate(
                conversationId,
                "KEY_AI_GROUP_SHOT_CREATE_NEW_GROUP_CHAT_PRESELECTED_TEMPLATE",
                r.preselectedTemplateId)
            // Inside the same coroutine, this count write follows the template id write.
            ImSettingsHelper.addOrUpdate(
                conversationId,
                "KEY_AI_GROUP_SHOT_CREATE_NEW_GROUP_CHAT_DISPLAY_COUNT_REMAINING",
                r.displayCountRemaining.toString())
        }
    }

    /**
     * Storing 0 makes the next canShowServerTriggerBanner call use the first unclicked interval of
     * the count ladder.
     */
    fun resetBannerShowCount() {
        log("resetBannerShowCount. before: ${GroupShotFrequencyStore.getBannerDisplayCount()}")
        GroupShotFrequencyStore.keva.storeLong("BANNER_DISPLAY_COUNT", 0L)
        log("resetBannerShowCount. after: ${GroupShotFrequencyStore.getBannerDisplayCount()}")
    }

    private fun log(message: String) {
        // Messages are not written anywhere; only the class reference is taken
        GroupShotBanner::class
    }
}
