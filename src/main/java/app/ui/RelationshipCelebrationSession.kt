/*
 * Tracks relationship-celebration targets under the session's own conversationId, which may be
 * null, and drives when celebration notices, hints and fake message cards appear. Targets live in
 * companion-level synchronized maps keyed by that id, so all sessions built with the same id share
 * one CelebrationTargetHolder and one cached unread-id holder. start launches a one-time preload
 * and data subscription. addTargets merges new targets, refreshes the unread-id holder and then
 * either checks each ready id directly or prepares event stickers, depending on CelebrationFlag.
 * Per-conversation readiness and pending actions live on the instance, while sticker data and
 * target callbacks live in RelationshipCelebrationCache.
 */
package app.ui

import Y.DispatchingConsumer6
import Y.RelationCelebrationConsumer
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.RelationshipCelebrationTarget
import com.ss.android.ugc.aweme.social.service.ICelebrationDataService
import com.ss.android.ugc.aweme.social.sticker.api.service.IStorySocialEventStickerService
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventStickerData
import java.util.Collections
import kotlin.jvm.internal.AwS134S1200000_28
import kotlin.jvm.internal.AwS239S0300000_28
import kotlin.jvm.internal.AwS387S0200000_28
import kotlin.jvm.internal.AwS555S0100000_28

class RelationshipCelebrationSession(private val conversationId: String?) : ChatMarkerInterface {
    /**
     * Replaced on every start call, even though only the first call launches any work.
     */
    var onSuccess: (() -> Unit)? = null
    var onFailure: (() -> Unit)? = null
    /**
     * Every entry is dismissed each time addTargets gets past its null-id check.
     */
    private val dismissables =
        Collections.synchronizedList(mutableListOf<ChatDismissable>())
    private val pendingActions =
        Collections.synchronizedMap(mutableMapOf<String, () -> Unit>())
    private val readyStates =
        Collections.synchronizedMap(
            mutableMapOf<String, Boolean>()
        )
    /**
     * True only when readyStates holds true for the id; an absent entry counts as not shown.
     */
    override fun isMarkedShown(conversationId: String): Boolean {
        return readyStates[conversationId] == true
    }

    /**
     * Runs the action right away if the conversation is already marked. Otherwise it stores the
     * action, one per conversation, so a second call before marking replaces the first.
     */
    override fun whenMarkedShown(conversationId: String, action: () -> Unit) {
        if (readyStates[conversationId] == true) {
            action()
            return
        }
        pendingActions[conversationId] = action
    }

    fun removePendingAction(conversationId: String) {
        pendingActions.remove(conversationId)
    }

    /**
     * Volatile, so the flip made by start is seen by other threads that call isReady.
     */
    @Volatile
    var started = false

    /**
     * A null id is ignored. If sticker data is already cached, the callback runs at once;
     * otherwise it waits in the cache's pendingCallbacks, replacing any earlier one for that id,
     * and clearPendingAction removes it.
     */
    fun whenTargetAvailable(conversationId: String?, onTargetReady: () -> Unit) {
        if (conversationId == null) {
            return
        }
        if (getStickerData(conversationId) != null) {
            onTargetReady()
            return
        }
        val cache = RelationshipCelebrationCache.instance
        cache.pendingCallbacks[conversationId] = onTargetReady
    }

    /**
     * Finds the holder by this session's own id, then asks it about the given conversation.
     */
    fun getTarget(conversationId: String?): RelationshipCelebrationTarget? {
        if (conversationId == null) return null
        val holder = conversationHolders[this.conversationId]
        return holder?.getTarget(conversationId)
    }

    /**
     * Stricter than getTarget: shouldShowCard(1, ...) must pass, the id must be among the holder's
     * ready ids, and the unread count must be exactly 0 before the holder is asked.
     */
    fun getUnreadTarget(conversationId: String): RelationshipCelebrationTarget? {
        if (!CelebrationCardHelper().shouldShowCard(1, conversationId)) {
            return null
        }
        val holder = conversationHolders[this.conversationId] ?: return null
        val ready = holder.getReadyIds().contains(conversationId)
        val log =
            "hint check: $ready; unread count: ${ImSettingsHelper.conversationOf(conversationId).conversation?.unreadCount}"
        if (ready && ImSettingsHelper.conversationOf(conversationId).conversation?.unreadCount == 0L) {
            return holder.getTarget(conversationId)
        }
        return null
    }

    /**
     * Returns the cached holder for this session's id, or creates one seeded with the current
     * ready ids, using an empty list when there is no target holder. addTargets pushes new ids
     * into the cached holder and removes it, so the next call here creates a fresh one.
     */
    fun getUnreadIdsFlow(): ValueHolder7<List<String>> {
        val key = conversationId
        val existing = unreadIdFlows[key]
        if (existing != null) {
            return existing
        }
        val holder = conversationHolders[key]
        val ids = holder?.getReadyIds() ?: emptyList()
        val created = of<List<String>>(ids)
        unreadIdFlows[key] = created
        return created
    }

    /**
     * True only after start has run and the cache's disabled flag is set.
     */
    fun isReady(): Boolean {
        return started && RelationshipCelebrationCache.instance.disabled
    }

    /**
     * Only the first call launches the IO preload task and the data-service subscription. The
     * callbacks passed in are just stored, while the task and subscription get this session's own
     * AwS555S0100000_28 callbacks.
     */
    fun start(onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        if (!started) {
            started = true
            val currentUserId = getCurrentUserId()
            val onSuccess = AwS555S0100000_28(this, 981)
            val onFailure = AwS555S0100000_28(this, 982)
            CoroutineLauncher4.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.io),
                block = RelationCelebrationPreloadTask(
                    userId = currentUserId,
                    onSuccess = onSuccess
                )
            )
            // Null when the plugin or its observable is missing, and that null is still added to
            // pendingItems.
            val serviceDisposable: Disposable? =
                pluggableSpi(ICelebrationDataService::class.java)?.let {
                    it.observeCelebrationData()?.subscribeOn(IoScheduler2.scheduler())
                        ?.observeOn(IoScheduler2.scheduler())
                        ?.subscribe(
                            RelationCelebrationConsumer(currentUserId, onFailure, 1),
                            DispatchingConsumer6(onFailure, 37)
                        )
                }
            val cache = RelationshipCelebrationCache.instance
            cache.pendingItems.add(serviceDisposable)
        }
    }

    /**
     * Does nothing for a session with a null id. For a brand-new holder, every given target is
     * already in its list, so the indexing loop below adds nothing on that call. On later calls,
     * each unseen target with a celebratingUserId is indexed by user id, and the settings string
     * for that user id is appended to the ready ids.
     */
    fun addTargets(targets: List<RelationshipCelebrationTarget>) {
        if (conversationId == null) {
            return
        }
        val holder = conversationHolders.getOrPut(conversationId) {
            CelebrationTargetHolder(targets.toCollection(mutableListOf()))
        }
        targets.forEach { target ->
            if (!holder.targets.contains(target)) {
                holder.targets.add(target)
                target.celebratingUserId?.let { userId ->
                    holder.targetsByUserId.value[userId] = target
                    holder.getReadyIds().add(ImSettingsHelper.getSettingString(userId))
                }
            }
        }
        // Queries each target's conversation by tag, using an empty tag when celebratingUserId is
        // null.
        targets.forEach { target ->
            ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .queryConversationByTag(target.celebratingUserId ?: "", ResultCallback79(0))
        }


        val ids = holder.getReadyIds()
        // Pushes the ids to any cached flow holder and drops it from the cache in one step.
        unreadIdFlows.remove(conversationId)?.value = ids
        dismissables.forEach { it.dismiss() }
        // With CelebrationFlag on, every ready id is checked directly and sticker preparation is
        // skipped.
        if (CelebrationFlag.isEnabled()) {
            ids.forEach {
                checkAndShowCelebration(it, holder)
            }
            return
        }

        // Otherwise a sticker is prepared for each target. Ready and error handlers are attached
        // only when the service says to show and also returns a preparer.
        targets.forEach { target ->
            pluggableSpi(IStorySocialEventStickerService::class.java)?.prepareEventSticker(
                AppContextHolder20.getContext(),
                getTargetId(target),
                target.celebratingUserId, null
            )?.let { (shouldShow, preparer) ->
                if (shouldShow && preparer != null) {
                    preparer.setOnReady(AwS387S0200000_28(this, target, 28))
                    preparer.setOnError(null, AwS239S0300000_28(target, holder, this, 21))
                }
            }
        }
    }

    /**
     * Removes the id from the ready ids. When the id maps to a user id other than -1, that user's
     * entry is also removed from the index; the targets list is left unchanged.
     */
    fun removeTarget(conversationId: String) {
        val holder = conversationHolders[this.conversationId] ?: return
        holder.getReadyIds().remove(conversationId)
        val settingLong = ImSettingsHelper.getSettingLong(conversationId)
        if (settingLong != -1L) {
            holder.targetsByUserId.value.remove(settingLong.toString())
        }
    }

    companion object {
        /**
         * Keyed by the session's conversationId, which may be null, so all sessions with the same
         * id share these entries.
         */
        private val conversationHolders =
            Collections.synchronizedMap(
                mutableMapOf<String?, CelebrationTargetHolder>()
            )
        private val unreadIdFlows =
            Collections.synchronizedMap(
                mutableMapOf<String?, ValueHolder7<List<String>>>()
            )
        private val readyConversationIds =
            Collections.synchronizedSet(mutableSetOf<String>())

        fun getTargetId(target: RelationshipCelebrationTarget): Long =
            RelationshipCelebrationCache.instance.getTargetId(target)

        fun getStickerData(conversationId: String): StorySocialEventStickerData? =
            RelationshipCelebrationCache.instance.loadStickerData(conversationId)

        fun clearPendingAction(conversationId: String?) {
            conversationId ?: return
            RelationshipCelebrationCache.instance.pendingCallbacks.remove(conversationId)
        }

        /**
         * Returns early when the service or session is missing, when shouldShowCard(2, ...) is
         * false, or when the holder has no target. An already celebrated conversation only gets
         * its notice marked shown. Otherwise the refresh setting check runs with the current time
         * as text, and, when an anniversary config is present, fake message cards are sent with a
         * callback that carries the conversation and the holder.
         */
        fun checkAndShowCelebration(
            conversationId: String,
            holder: CelebrationTargetHolder
        ) {
            val celebrationDataService =
                StoryAnniversaryHolder.getStoryFriendAnniversaryService()
            val friendAnniversaryPlan =
                celebrationDataService?.getCelebrationSession(getCurrentUserId())

            if (celebrationDataService == null || friendAnniversaryPlan == null) {
                return
            }

            CelebrationCardHelper().shouldShowCard(2, conversationId)
                .takeIf { !it }?.let {
                    return
                }

            val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversation(conversationId)
            val celebrationTarget = holder.getTarget(conversationId) ?: return

            val time = System.currentTimeMillis()
            val cache = RelationshipCelebrationCache.instance
            val isCelebrated = cache.isCelebrated("conversation_pop_up_", conversationId, celebrationTarget)
            if (isCelebrated) {
                ImSettingsHelper.conversationOf(conversationId).noticeStore.markShown(conversationId)
                return
            }
            ImSettingsHelper.isSettingMatch(
                conversationId,
                "story_anniversary_refresh",
                time.toString()
            )

            val storyFriendAnniversaryService =
                StoryAnniversaryHolder.getStoryFriendAnniversaryService()
            if (storyFriendAnniversaryService != null && storyFriendAnniversaryService.getAnniversaryConfig() != null) {
                AnniversaryFakeMsgHelper.sendFakeMsgCardsFor(
                    conversationId,
                    AwS134S1200000_28(conversation, conversationId, holder, 0)
                )
            }
        }
    }
}
