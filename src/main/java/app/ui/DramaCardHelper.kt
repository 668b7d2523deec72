/*
 * Handles clicks on a drama card's explore-more and collection buttons. Each click asks
 * DramaConfigChecker for a config and wraps the result in a DramaCardClickAction. While ready is
 * false, that action is parked in pendingAction, and updateReady(true) later runs it. The action
 * calls back into sendSeriesCardEvent, which releases any held releasable and opens the inner feed
 * with tracking parameters.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.MiniDramaFeedCardStyle
import com.ss.android.ugc.aweme.model.DramaDNUFeedCardConfig

public final class DramaCardHelper {
    public var ready: Boolean = true

    public var pendingAction: (() -> Unit)? = null

    public var releasable: Releasable3? = null

    public fun onExploreMoreClick(aweme: Aweme, context: Context, ability: HomeViewPagerAbility?) {
        DramaConfigChecker.checkConfig(context, CheckConfigAction(context, true, aweme) { config: DramaDNUFeedCardConfig ->
            val action = DramaCardClickAction(config, context, aweme, null, ability, this, null)
            // Only one action is kept, so a second click while not ready replaces the earlier one.
            if (ready) {
                action()
            } else {
                pendingAction = action
            }
        })
        // This runs after checkConfig returns, regardless of what the config callback did.
        if (aweme.mPaidContentInfo?.getMiniDramaCardInfo()?.getCardType() == "drama_guide") {
            CardFrequencyManager.resetSkipTimes(92)
        }
        DramaDnuCardHelper.logCardEvent(aweme, "click", "1", "explore_more", "")
    }

    public fun onCollectionClick(
        context: Context,
        aweme: Aweme?,
        seriesId: Long?,
        extraId: Long?,
        ability: HomeViewPagerAbility?,
    ) {
        // A null aweme returns at once, without checking config or logging a click.
        aweme ?: return
        DramaConfigChecker.checkConfig(context, CheckConfigAction(context, true, aweme) { config: DramaDNUFeedCardConfig ->
            val action = DramaCardClickAction(config, context, aweme, seriesId, ability, this, extraId)
            if (ready) {
                action()
            } else {
                pendingAction = action
            }
        })
        if (aweme.mPaidContentInfo?.getMiniDramaCardInfo()?.getCardType() == "drama_guide") {
            CardFrequencyManager.resetSkipTimes(92)
        }
        // A null seriesId is logged as an empty string.
        DramaDnuCardHelper.logCardEvent(aweme, "click", "1", "collection", seriesId?.toString() ?: "")
    }

    public fun updateReady(ready: Boolean) {
        this.ready = ready
        // Invoking before clearing means a parked action runs once. Passing false keeps any parked
        // action for the next true.
        if (ready) {
            this.pendingAction?.invoke()
            this.pendingAction = null
        }
    }

    public fun sendSeriesCardEvent(aweme: Aweme?, id: Long?) {
        // The held releasable is released but not cleared, so each later open releases it again.
        val current = releasable
        if (current != null) {
            current.release()
        }
        PaidContentRouter.openInnerFeed(
            enterFrom = "homepage_hot",
            id = id,
            indexToInsert = 1L,
            needPullData = true,
            clickSeriesCardEvent = mutableMapOf(
                "series_enter_entrance" to "fyf_special_shape_card",
                "source_series_card_type" to DramaDnuCardHelper.getSeriesCardStyle(aweme),
                "source_series_card_id" to DramaDnuCardHelper.getSeriesCardId(aweme),
            ).apply {
                // source_video_id is added only for items with awemeType 110 whose card style is
                // the highlight-video style.
                if (aweme != null && aweme.awemeType == 110) {
                    if (aweme.mPaidContentInfo?.getMiniDramaCardInfo()?.getStyle() == MiniDramaFeedCardStyle.MINI_DRAMA_FEED_CARD_STYLE_HIGHLIGHT_VIDEO.value) {
                        put("source_video_id", aweme.aid)
                    }
                }
            },
        )
    }
}
