/*
 * Routes a click to one of six behaviours picked by `kind`, reading the four untyped constructor
 * slots as different types in each branch. Kind 0 opens the POI detail page from an anchor, may
 * dismiss a dialog, and may send an enter-detail tracking event. Kind 1 toggles a negative NPS
 * reason on a review and refreshes the cell. Kind 2 opens a banner URL and records and logs the
 * banner click. Kinds 3 to 5 log a review click. If a slot holds a type other than the one its
 * branch expects, the cast throws.
 */
package Y

import X.AbilityScope
import X.AnchorEventFactory
import X.AnchorExpHelper
import X.AnchorTrackParams
import X.ClickTracker
import X.ItemClickHandler
import X.ParamUtils
import X.ParamsBuilder
import X.PoiActivityBannerCache
import X.PoiCampaignBannerTracker
import X.PoiMergedListBannerItem
import X.PoiReviewEventLogger
import X.PoiServiceHolder
import X.StringParser
import X.ViewUtils
import android.app.Dialog
import android.content.Context
import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.multi.maker.PoiAnchorMaker
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import com.ss.android.ugc.aweme.poi.detail.videolist.ui.PoiMergedListItemBannerCell
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsNpsItemCell
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS584S0100000_22

// S48: click-action lambdas (6 variants), selected by kind.
class ClickActionS48(
    private val owner: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * A `kind` outside 0..5 matches no branch, so the click does nothing.
     */
    override fun onClick(v: View) {
        when (kind) {
            // In this branch, `owner` is the anchor maker, `second` the anchor view, `third` the
            // params builder and `fourth` the dialog.
            0 -> {
                val maker = owner as PoiAnchorMaker
                val operator = maker.poiFeedOperator
                // The `!!` throws if the maker has no activity provider.
                val activity = maker.activityProvider!!.getActivity()
                val anchorView = second as View
                val aweme = maker.getAweme()
                val enterFrom = maker.enterFrom
                val enterMethod = maker.getEnterMethod()
                val params = third as ParamsBuilder
                // The track info is an empty string when the aweme has no POI data, no comment
                // anchor or no track info.
                val trackInfo = maker.getAweme().poiDataStruct?.commentAnchor?.trackInfo ?: ""
                operator.openPoiDetail(
                    activity,
                    anchorView,
                    aweme,
                    enterFrom,
                    enterMethod,
                    params,
                    true,
                    null,
                    trackInfo,
                    null,
                    false,
                    AnchorTrackParams.DEFAULT,
                    null,
                    AwS584S0100000_22(maker, 542),
                )
                // `fourth` is cast only inside this check, so it needs to be a `Dialog` only when
                // the maker reports itself enabled.
                if (maker.isEnabled()) {
                    ViewUtils.dismissDialog(fourth as Dialog)
                }
                // The event is sent only when the experiment helper is enabled and the factory
                // returns a tracker. If the anchor view has no handler under its tag,
                // `enterMethod` is still set but nothing is sent.
                if (AnchorExpHelper.isEnabled()) {
                    val handler = anchorView.getTag(R.id.ard) as? ItemClickHandler
                    val tracker = AnchorEventFactory.getEvent("event_enter_detail") as ClickTracker?
                    if (tracker != null) {
                        tracker.enterMethod = "click_list"
                        handler?.onItemClick(tracker, maker)
                    }
                }
            }
            // The view's selection is flipped first, and the reason list is then brought in line
            // with the new state.
            1 -> {
                val textView = owner as TuxTextView
                textView.isSelected = !textView.isSelected
                val info = second as PoiReviewsApi.PoiNpsInfo
                val reason = third as PoiReviewsApi.NegativeReason
                // Suppose the reason is already listed and the view is now unselected: it is
                // removed. Suppose it is absent and the view is now selected: it is added, and the
                // list is created first if it is null. Every other combination leaves the list
                // unchanged, so a reason is never added twice.
                if (info.storeNpsInfo.npsSelectedReason?.contains(reason) == true) {
                    if (!textView.isSelected) info.storeNpsInfo.npsSelectedReason?.remove(reason)
                } else {
                    if (textView.isSelected) {
                        if (info.storeNpsInfo.npsSelectedReason == null) info.storeNpsInfo.npsSelectedReason = ArrayList()
                        info.storeNpsInfo.npsSelectedReason?.add(reason)
                    }
                }
                (fourth as PoiReviewsNpsItemCell).refreshNpsInfo(info)
            }
            2 -> {
                val bannerInfo = owner as PoiActivityApi.PoiBannerInfo
                // When the click URL is empty, nothing happens: no navigation, no cache mark and
                // no logging.
                if (StringParser.isNotEmpty(bannerInfo.clickUrl)) {
                    PoiServiceHolder.getInstance().openUrl(second as Context, bannerInfo.clickUrl)
                    val cell = third as PoiMergedListItemBannerCell
                    val ability = cell.getVideoListAbility()
                    // A missing activity id becomes an empty string for the ability, the cache and
                    // the tracker alike.
                    ability?.onBannerClick(bannerInfo.activityId ?: "")
                    PoiActivityBannerCache.markClick(bannerInfo.activityId ?: "", "poi_detail")
                    val activityId = bannerInfo.activityId ?: ""
                    val poiId = (fourth as PoiMergedListBannerItem).poiId
                    val viewModel = cell.detailViewModelLazy.value
                    val collectInfo = (viewModel as PoiDetailInfoViewModel).detailResponse?.collectInfo
                    // The position counts from 1 among the rows that follow the headers. For
                    // example, adapter position 5 with 2 headers gives 5 - 2 + 1 = 4. With no
                    // ability, the header count is taken as 0.
                    val position = cell.bindingAdapterPosition - (cell.getVideoListAbility()?.getHeaderCount() ?: 0) + 1
                    val fragment = ParamUtils.findFragment(cell)
                    // The scope is null when no fragment is found, but `PageFinder.via` is still
                    // called with the result of the same lookup.
                    val scope = if (fragment != null) AbilityScope.getScope(fragment, null) else null
                    PoiCampaignBannerTracker.logBannerClick(
                        false,
                        "poi_detail",
                        activityId,
                        1,
                        poiId,
                        collectInfo,
                        position,
                        scope,
                        pageFinder = PageFinder.via(ParamUtils.findFragment(cell)),
                    )
                }
            }
            // Kinds 3, 4 and 5 differ only in the event name (head, name, rating). A null review
            // returns without logging; `third` is an optional index and `fourth` a view, both
            // passed straight to the logger.
            3 -> {
                val review = owner as PoiReviewsApi.PoiReviewModel? ?: return
                val logger = second as PoiReviewEventLogger
                logger.logReviewClick("click_review_head", review.author?.userId, v.context, review.reviewId, third as Int?, fourth as View)
            }
            4 -> {
                val review = owner as PoiReviewsApi.PoiReviewModel? ?: return
                val logger = second as PoiReviewEventLogger
                logger.logReviewClick("click_review_name", review.author?.userId, v.context, review.reviewId, third as Int?, fourth as View)
            }
            5 -> {
                val review = owner as PoiReviewsApi.PoiReviewModel? ?: return
                val logger = second as PoiReviewEventLogger
                logger.logReviewClick("click_review_rating", review.author?.userId, v.context, review.reviewId, third as Int?, fourth as View)
            }
        }
    }
}
