/*
 * Marks the anniversary card's material as preloaded and runs any pending onShown action once. It
 * then asks the sticker service to prepare material for the celebrated user and keeps the returned
 * preparer as promptHelper.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.sticker.api.service.IStorySocialEventStickerService
import com.ss.android.ugc.aweme.story.friendanniversary.StoryFriendAnniversaryCardUISlot

/**
 * 标记素材已预加载并执行等待中的回调，然后为当前庆祝对象准备贴纸素材；
 * 仅在新创建时注册回调
 */
private fun StoryFriendAnniversaryCardUISlot.preloadMaterial() {
    TraceLogger.begin("StoryFriendAnniversaryCardUISlot@d02a.preloadMaterial\$1\$1")
    isMaterialPreloaded = true
    onShown?.invoke()
    onShown = null

    celebrationTarget?.celebratingUserId?.let {
        val (isNewlyCreated, helper: StorySocialEventPreparer?) = pluggableSpi(IStorySocialEventStickerService::class.java)
            ?.prepareSticker(
                rootView.context,
                if (service?.getCardInfo(currentUserId) != null)
                    RelationshipCelebrationSession.getCelebrationStartTime(celebrationTarget) else 0L,
                it,
                null
            ) ?: (false to null)
        promptHelper = helper
        // Only a newly created preparer gets the callback, which logs states whose uid matches the
        // current celebration target.
        if (isNewlyCreated) {
            helper?.setCallback(object : StorySocialEventPreparerCallback {
                override fun onReceiveFrom(state: StorySocialEventPreparer.State) {
                    if (celebrationTarget?.celebratingUserId == state.builder.uid) {
                        TeleLogger.i(StoryFriendAnniversaryCardUISlot.TAG) {
                            "loadMaterial onReceiveFrom $state"
                        }
                    }
                }
            })
        }
        // Start runs on every call, for new and reused preparers alike, with updateMainCardInfo as
        // the first callback.
        helper?.start({ updateMainCardInfo() }, null)
    }
    TraceLogger.end("StoryFriendAnniversaryCardUISlot@d02a.preloadMaterial\$1\$1")
}
