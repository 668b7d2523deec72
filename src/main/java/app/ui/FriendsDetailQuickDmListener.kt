/*
 * Resets the quick direct-message bar on a friends detail screen each time the shown post changes.
 * All state lives on the shared assem. The listener stores the new post and cancels the previous
 * subscription. It then picks a source of DMState values and subscribes on the IO scheduler, with
 * results delivered on the main scheduler. Finally it clears the input and reports an analytics
 * event only when the post id differs from the last one seen.
 */
package app.ui

import Y.ConsumerDispatch
import Y.ConsumerDispatcher3
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailBottomBarQuickDMAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.service.service.IShareStatusKeva
import com.ss.android.ugc.tiktok.lite.R

class FriendsDetailQuickDmListener(val quickDmAssem: FriendsDetailBottomBarQuickDMAssem) : AwemeChangeListener2 {
    override fun onAwemeChanged(aweme: Aweme?) {
        quickDmAssem.currentAweme = aweme
        quickDmAssem.inputSource = EntranceSource2.CLICK
        // The earlier subscription is disposed and cleared before a new one is made, so the
        // previous post's pending lookup is cancelled rather than left running.
        val disposable = quickDmAssem.quickReplyState
        if (disposable != null) {
            disposable.dispose()
        }
        quickDmAssem.quickReplyState = null
        quickDmAssem.shouldShow = false
        // A lookup is attempted only when the post has an author, the IM service is enabled, the
        // viewer does not follow the author and the privacy level is not 3. Otherwise a single
        // DMState with false is emitted.
        val dmStateSource = if (aweme != null && aweme.author != null &&
            !IMServiceProvider.getInstance().isDisabled() &&
            !UserUtils.isFollowing(aweme.author) &&
            PrivacySettingsDelegate().getPrivacyLevel() != 3
        ) {
            val shareStatusKeva = quickDmAssem.cachedArray.getValue() as IShareStatusKeva?
            val shareStatusCache = if (shareStatusKeva != null) shareStatusKeva.getShareStatus(aweme.author?.uid) else 0
            "check shareStatusCache = $shareStatusCache, nickname = ${aweme.author?.nickname}".toString()
            // A cached status above zero is used directly, with only 1 giving true; for example 2
            // yields DMState(aweme, false). Zero, or no cache object, falls back to
            // QuickDMSubscriber.
            if (shareStatusCache > 0) {
                Observable4.just(DMState(aweme, shareStatusCache == 1))
            } else {
                Observable4.create(QuickDMSubscriber(aweme, 0))
            }
        } else {
            Observable4.just(DMState(aweme, false))
        }
        quickDmAssem.quickReplyState = dmStateSource
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get()).subscribe(ConsumerDispatch(aweme, quickDmAssem, 0), ConsumerDispatcher3(quickDmAssem, 0))
        quickDmAssem.refreshEmojiTags()
        val inputView = quickDmAssem.inputView
        inputView?.setText(null as CharSequence?)
        val inputView2 = quickDmAssem.inputView
        inputView2?.setHint(quickDmAssem.context?.getString(R.string.g_v))
        // quickReplyKey holds the id of the previous post and is overwritten below, so repeated
        // calls with the same post report only once.
        if (aweme != null && aweme.aid != quickDmAssem.quickReplyKey) {
            val imgo = quickDmAssem
            QuickReplyAnalyticsHolder.getAnalytics()?.report(
                QuickReplyEnterFrom.parseEnterFrom(imgo.session?.eventType),
                EntranceType7.FIXED_ENTRANCE,
                TriggerType5.AUTO,
                imgo.currentAweme?.aid ?: "",
                if (imgo.currentAweme.let { it != null && RepostUtils.hasUpvotes(it) }) ChatScene.REPOST else ChatScene.POST,
                PrivacyLevel.PRIVATE,
                "",
                ServiceLocator15.instance.getCurrentUid())
        }
        quickDmAssem.quickReplyKey = aweme?.aid
    }
}
