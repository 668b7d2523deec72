/*
 * Handles clicks on sticker-store list cells. Each static handler reads the cell from the
 * listener's target field and casts it to the cell type it expects. It then opens a privilege
 * link, selects a set, shows a removal action sheet, reads subscription state or updates a page
 * type. Set clicks branch first on the set's status (loading, not added, added), and added sets
 * then branch on the page type from the cell's view model, which picks the analytics label and
 * whether the host activity is finished.
 */
package Y

import X.ActionSheetBuilder2
import X.EmojiPanelOpenTrace
import X.EventLogger5
import X.PrivilegeLinkOpener
import X.ProfileSourceType
import X.ServiceLocator15
import X.SortableItem
import X.StickerSetStatus
import X.SubscribeHelper
import X.ViewClickThrottle2

import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.common.model.StickerSubType
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.setlist.StickerSetContentCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.setlist.StickerSetContentCell2
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.videosticker.stickerlist.VideoStickerContentCell
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.jvm.internal.AwS572S0100000_10

/**
 * The companion handlers take an instance of this class and use only its target field.
 */
class StickerSetClickListener : View.OnClickListener {

    /**
     * Must hold the cell a handler expects before a click reaches it: each handler casts it
     * without a check to StickerSetContentCell, StickerSetContentCell2 or VideoStickerContentCell,
     * so null or another type throws.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Click listener of sticker set item in sticker store
         */
        @JvmStatic
        fun onStickerSetClick(listener: StickerSetClickListener, v: View) {
            // When the throttle blocks the view, the click is dropped before any cell state is
            // read.
            if (ViewClickThrottle2.shouldBlock(v)) return
            val cell = listener.target as StickerSetContentCell

            // Return from listener if the sticker set is loading
            if (cell.item?.setInfo?.setStatus == StickerSetStatus.LOADING.status) {
                return
            }

            // Any status other than ADDED that got past the loading check lands here and ends
            // without analytics, either by opening a link or by selecting the set.
            if (cell.item?.setInfo?.setStatus != StickerSetStatus.ADDED.status) {
                // A locked customizable set opens its privilege URL instead of being selected; the
                // == true check treats a null shouldLockSticker as unlocked.
                if (cell.isCustomizable() && cell.item?.setInfo?.shouldLockSticker == true) {
                    PrivilegeLinkOpener.instance.open(
                        cell.itemView.context,
                        cell.item?.setInfo?.privilegeUrl
                    )
                    // Profile-click analytics fires only for owned sets; the subscribe status goes
                    // through toString, so a null status is sent as the text "null".
                    if (cell.isSetOwned(cell.item)) {
                        IMStickerApi.instance
                            .stickerApi
                            .imStickerAnalytics
                            .trackProfileClick(
                                "profile_emote",
                                cell.item?.setInfo?.subscribeStatus.toString().lowercase(
                                    Locale.ROOT
                                )
                            )
                    }
                    return
                }
                // An unlocked set that is not yet added is passed to the view model by id, which
                // is null when item or setInfo is null.
                cell.viewModel.onSetSelected(cell.itemView, cell.item?.setInfo?.setId)
                return
            }

            // Do analysis when only clicking a sticker set which has been added by user
            val setId = cell.item?.setInfo?.setId?.toString()
            // The page type picks the label sent with the set click; a null page info or an
            // unmatched type matches no branch, so no analytics is sent and currentInfo is left
            // unchanged.
            val pageType = cell.viewModel.getPageInfo()?.pageType
            if (pageType == ProfileSourceType.STICKER_STORE.type) {
                // currentInfo is set to the clicked set in each recognised page before the
                // analytics call.
                cell.currentInfo = cell.item?.setInfo
                IMStickerApi.instance.stickerApi.imStickerAnalytics
                    .trackSetClick(
                        setId, "profile_emote", cell.isSetOwned(cell.item),
                        cell.getAnalyticsParams(cell.item), null, ServiceLocator15.instance.getCurrentUserId()
                    )
            } else if (pageType ==
                ProfileSourceType.PERSONAL_PROFILE_FROM_STICKER_STORE.type) {
                // From either profile page reached through the store, the hosting fragment's
                // activity is finished; the as? and ?. chain skips this when the owner is not a
                // Fragment or has no activity.
                cell.currentInfo = cell.item?.setInfo
                (cell.currentLifecycleOwner as? Fragment)?.activity?.finish()
                IMStickerApi.instance.stickerApi.imStickerAnalytics
                    .trackSetClick(
                        setId, "personal_homepage", cell.isSetOwned(cell.item),
                        cell.getAnalyticsParams(cell.item), null, ServiceLocator15.instance.getCurrentUserId()
                    )
                // Profile pages also log a homepage view under the same label as the set click.
                IMStickerApi.instance.stickerApi.imStickerAnalytics
                    .trackHomepageView("personal_homepage", ServiceLocator15.instance.getCurrentUserId())
            } else if (pageType ==
                ProfileSourceType.OTHERS_PROFILE_FROM_STICKER_STORE.type) {
                // Same steps as the personal branch, only with the others_homepage label.
                cell.currentInfo = cell.item?.setInfo
                (cell.currentLifecycleOwner as? Fragment)?.activity?.finish()
                IMStickerApi.instance.stickerApi.imStickerAnalytics
                    .trackSetClick(
                        setId, "others_homepage", cell.isSetOwned(cell.item),
                        cell.getAnalyticsParams(cell.item), null, ServiceLocator15.instance.getCurrentUserId()
                    )
                IMStickerApi.instance.stickerApi.imStickerAnalytics
                    .trackHomepageView("others_homepage", ServiceLocator15.instance.getCurrentUserId())
            }
        }

        /**
         * Click listener of sticker set item in sticker store
         */
        @JvmStatic
        fun onStickerSetClick2(listener: StickerSetClickListener, v: View) {
            // Same flow as onStickerSetClick but for StickerSetContentCell2; it differs only in
            // the panel tracing for added sets and in the store page label.
            if (ViewClickThrottle2.shouldBlock(v)) return
            val cell = listener.target as StickerSetContentCell2

            // Return from listener if the sticker set is loading
            if (cell.item?.setInfo?.setStatus == StickerSetStatus.LOADING.status) {
                return
            }

            if (cell.item?.setInfo?.setStatus != StickerSetStatus.ADDED.status) {
                if (cell.isCustomizable() && cell.item?.setInfo?.shouldLockSticker == true) {
                    PrivilegeLinkOpener.instance.open(
                        cell.itemView.context,
                        cell.item?.setInfo?.privilegeUrl
                    )
                    if (cell.isSetOwned(cell.item)) {
                        IMStickerApi.instance
                            .stickerApi
                            .imStickerAnalytics
                            .trackProfileClick(
                                "profile_emote",
                                cell.item?.setInfo?.subscribeStatus.toString().lowercase(
                                    Locale.ROOT
                                )
                            )
                    }
                    return
                }
                cell.viewModel.onSetSelected(cell.itemView, cell.item?.setInfo?.setId)
                return
            }

            // Tracing and the event logger start only after the loading and not-added exits, so
            // they run for every added-set click, including those whose page type matches no
            // branch below.
            DurationPerfMon.instance.startCreateTracingDelayedEnd(EmojiPanelOpenTrace(), true)
            EventLogger5.create("aweme_im_open_emoji_panel", false).start()

            // Do analysis when only clicking a sticker set which has been added by user
            val setId = cell.item?.setInfo?.setId?.toString()
            val pageType = cell.viewModel.getPageInfo()?.pageType
            if (pageType == ProfileSourceType.STICKER_STORE.type) {
                cell.currentInfo = cell.item?.setInfo
                // The store page here reports store_sticker_set_page, where onStickerSetClick
                // reports profile_emote.
                IMStickerApi.instance.stickerApi.imStickerAnalytics
                    .trackSetClick(
                        setId, "store_sticker_set_page", cell.isSetOwned(cell.item),
                        cell.getAnalyticsParams(cell.item), null, ServiceLocator15.instance.getCurrentUserId()
                    )
            }
            else if (pageType ==
                ProfileSourceType.PERSONAL_PROFILE_FROM_STICKER_STORE.type) {
                cell.currentInfo = cell.item?.setInfo
                (cell.currentLifecycleOwner as? Fragment)?.activity?.finish()
                IMStickerApi.instance.stickerApi.imStickerAnalytics
                    .trackSetClick(
                        setId, "personal_homepage", cell.isSetOwned(cell.item),
                        cell.getAnalyticsParams(cell.item), null, ServiceLocator15.instance.getCurrentUserId()
                    )
                IMStickerApi.instance.stickerApi.imStickerAnalytics
                    .trackHomepageView("personal_homepage", ServiceLocator15.instance.getCurrentUserId())
            }
            else if (pageType ==
                ProfileSourceType.OTHERS_PROFILE_FROM_STICKER_STORE.type) {
                cell.currentInfo = cell.item?.setInfo
                (cell.currentLifecycleOwner as? Fragment)?.activity?.finish()
                IMStickerApi.instance.stickerApi.imStickerAnalytics
                    .trackSetClick(
                        setId, "others_homepage", cell.isSetOwned(cell.item),
                        cell.getAnalyticsParams(cell.item), null, ServiceLocator15.instance.getCurrentUserId()
                    )
                IMStickerApi.instance.stickerApi.imStickerAnalytics
                    .trackHomepageView("others_homepage", ServiceLocator15.instance.getCurrentUserId())
            }
        }

        /**
         * Click listener for removing sticker set item
         */
        @JvmStatic
        fun onRemoveSetClick(listener: StickerSetClickListener, v: View) {
            if (ViewClickThrottle2.shouldBlock(v)) return
            // The sheet needs the cell's lifecycle owner to be a Fragment, because it is shown on
            // that fragment's childFragmentManager; otherwise the click does nothing after the
            // throttle check.
            val cell = listener.target as StickerSetContentCell

            (cell.currentLifecycleOwner as? Fragment)?.let { fragment ->
                val builder = ActionSheetBuilder2()
                builder.params.title = v.context.getString(R.string.sxw)
                val removeItem = SortableItem()
                removeItem.menuText = v.context.getString(R.string.sxx)
                // Customizable sets add a detail line under the remove text.
                if (cell.isCustomizable()) {
                    removeItem.detailMenuText = v.context.getString(R.string.mez)
                }
                removeItem.menuType = 1
                removeItem.setMenuOperation(AwS572S0100000_10(cell, 227))
                // The sheet holds a single action, plus the cancel text set below.
                builder.actions(arrayOf(removeItem))
                builder.params.cancelText = v.context.getString(R.string.sxv)
                // Both remove handlers use the remove_sticker_set tag when showing the sheet.
                builder.build().show(fragment.childFragmentManager, "remove_sticker_set")
            }
        }

        /**
         * Click listener for removing sticker set item
         */
        @JvmStatic
        fun onRemoveSetClick2(listener: StickerSetClickListener, v: View) {
            if (ViewClickThrottle2.shouldBlock(v)) return
            // Same sheet as onRemoveSetClick, built for StickerSetContentCell2.
            val cell = listener.target as StickerSetContentCell2

            (cell.currentLifecycleOwner as? Fragment)?.let { fragment ->
                val builder = ActionSheetBuilder2()
                builder.params.title = v.context.getString(R.string.sxw)
                val removeItem = SortableItem()
                removeItem.menuText = v.context.getString(R.string.sxx)
                if (cell.isCustomizable()) {
                    // The detail line depends on the sticker subtype: CUSTOMIZED and DEFAULT each
                    // get their own string, and any other or null subtype leaves no detail line
                    // even for a customizable set.
                    when (cell.item?.setInfo?.stickerSubType) {
                        StickerSubType.CUSTOMIZED -> removeItem.detailMenuText =
                            v.context.getString(com.ss.android.ugc.tiktok.lite.R.string.mez)
                        StickerSubType.DEFAULT -> removeItem.detailMenuText =
                            v.context.getString(com.ss.android.ugc.tiktok.lite.R.string.mfh)
                        else -> Unit
                    }
                }
                removeItem.menuType = 1
                removeItem.setMenuOperation(AwS572S0100000_10(cell, 230))
                builder.actions(arrayOf(removeItem))
                builder.params.cancelText = v.context.getString(R.string.sxv)
                builder.build().show(fragment.childFragmentManager, "remove_sticker_set")
            }
        }

        @JvmStatic
        fun onSubscribeClick(listener: StickerSetClickListener, v: View) {
            // Unlike the set and remove handlers, this one only accepts StickerSetContentCell2
            // targets.
            if (ViewClickThrottle2.shouldBlock(v)) return
            val cell = listener.target as StickerSetContentCell2

            // Subscription state is read through SubscribeHelper from the cell's view model, with
            // an object built from the cell passed along.
            SubscribeHelper.readState(cell.viewModel, AwS572S0100000_10(cell, 229))
        }

        @JvmStatic
        fun onVideoStickerClick(listener: StickerSetClickListener, v: View) {
            // Video sticker clicks use the interval check with 500 instead of shouldBlock, so a
            // click that the check reports as within that interval is dropped.
            if (ViewClickThrottle2.isWithinInterval(500, v)) return
            val cell = listener.target as VideoStickerContentCell

            // The page type is passed into the cell only when the cell says page info should show;
            // a null page info passes null.
            if (cell.shouldShowPageInfo()) {
                cell.updatePageType(cell.viewModel.getPageInfo()?.pageType)
            }
        }
    }
}
