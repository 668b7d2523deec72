/*
 * Keeps a list of disliked guide-card ids in Keva. Once enough distinct ids build up inside the
 * allowed day window, it clears the list and reports the dislike. It is invoked with a pair: the
 * first value says the limit is already exceeded, and the second is the card id. The report runs
 * on the IO scheduler, and its result comes back on the main scheduler to a GuideCardPanelConsumer
 * bound to the panel component.
 */
package app.ui

import Y.GuideCardPanelConsumer
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.feed.guidecard.component.panel.StoryGuideCardFilterPanelComponentA2

class DislikeCardLimitHandler(
    val panelComponent: StoryGuideCardFilterPanelComponentA2,
) : Function2<Any?, Pair<Boolean, Any?>, Unit> {
    override fun invoke(receiver: Any?, result: Pair<Boolean, Any?>) {
        val isOverLimit = result.first
        val uploadCardId = result.second
        // An over-limit result wipes the stored list, so counting restarts from empty.
        if (isOverLimit) {
            StoryCardLimitConfig.keva.storeString("key_dislike_card_counter", "")
            return
        }
        val keva: Keva = StoryCardLimitConfig.keva
        val lastTimestamp = keva.getLong("key_dislike_time_stamp", 0L)
        val days = (StoryCardLimitConfig.dayWindow.value as Number).toInt()
        // Days are converted to milliseconds, so 7 days gives 604,800,000 ms. A missing timestamp
        // reads as 0, so the check then passes.
        if (System.currentTimeMillis() - lastTimestamp >= days * 24L * 60 * 60 * 1000) {
            val counter = keva.getString("key_dislike_card_counter", "")
            val existingIds: ArrayList<Any?> = if (!counter.isNullOrEmpty()) {
                ArrayList(counter.split(","))
            } else {
                ArrayList()
            }
            // A repeated dislike of the same card does not grow the list.
            if (uploadCardId !in existingIds) {
                existingIds.add(uploadCardId)
            }
            // With "a,b" stored, new id "c" and a max count of 3, the list reaches three ids, so
            // it is cleared and the report is sent instead of saving.
            if (existingIds.size >= (StoryCardLimitConfig.maxCount.value as Number).toInt()) {
                keva.storeString("key_dislike_card_counter", "")
                StoryApi.service
                        .reportGuideCardDislike()
                        .subscribeOn(IoScheduler.scheduler())
                        .observeOn(MainScheduler.scheduler())
                        .subscribe(
                                GuideCardPanelConsumer(panelComponent, 17),
                                DefaultErrorConsumer.instance,
                        )
            } else {
                keva.storeString("key_dislike_card_counter", existingIds.joinToString(",") { it.toString() })
            }
        }
    }
}
