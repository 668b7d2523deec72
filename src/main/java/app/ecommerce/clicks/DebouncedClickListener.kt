/*
 * Handles taps on four kinds of list cells: profile search results, highlight cards, highlight
 * clip items and the live recording entrance bar. An instance holds a target, a payload and a type
 * code, and its throttled click callback casts the target and payload to the pair that the type
 * selects, then calls the matching static handler. The handlers either log analytics events and
 * open a route through SmartRouter, toggle the expand state on a view model, or log an event and
 * start a permission-gated video download. They share no state other than the cells' view models.
 */
package app.ecommerce.clicks

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.ui.AccountUserServiceImpl
import app.ui.BundleUtils
import app.ui.ContextUtils
import app.ui.EventParams
import app.ui.EventTracker
import app.ui.HashUtils
import app.ui.HighlightClipItemUiModel
import app.ui.HighlightDownloadListener
import app.ui.HighlightMapUtils
import app.ui.JsonEventParams
import app.ui.PermissionAwareDownloadAction
import app.ui.PermissionDialogHelper
import app.ui.PermissionUtils
import app.ui.ProfileSearchItem
import app.ui.ProfileSearchItemType
import app.ui.ResourceHelper
import app.ui.ServiceLocator
import app.ui.Success
import app.ui.ThrottledClickListener
import com.bytedance.router.SmartRouter
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.HighlightCard
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.LiveRecordingEntranceBar
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.powerlist.HighlightCardCell
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.powerlist.HighlightClipItemCell
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.powerlist.LiveRecordingEntranceCell
import com.ss.android.ugc.profile.business.profile.search.result.viewholder.cell.ProfileSearchResultCell

// Shared click handler; `type` selects which of the handlers below runs.
class DebouncedClickListener(
    @JvmField var target: Any?,
    @JvmField var payload: Any?,
    @JvmField val type: Int
) : ThrottledClickListener(700L) {

    /**
     * The handlers are static so that they can run without a listener instance; onThrottledClick
     * below calls them with the cast target and payload.
     */
    companion object {
        @JvmStatic
        fun onClick(cell: ProfileSearchResultCell, item: ProfileSearchItem) {
            // Only RESULT and SUGGEST items log a tracking event, and the two differ only in event
            // names and fields. Any other type skips tracking but still opens the detail page
            // below.
            when (item.type) {
                ProfileSearchItemType.RESULT -> {
                    item.ability?.reportClick("click_search_result")

                    // track
                    val eventParams = EventParams().apply {
                        appendAll(item.toParams())
                        appendInt(
                            cell.resultVM.state.listState.items?.size ?: 0,
                            "current_result_cnt"
                        )
                        // Tracking positions are 1-based: index 2 is sent as 3. A missing item
                        // gives indexOf -1, and a null list falls back to -1, so both send 0.
                        appendInt(
                            (cell.resultVM.state.listState.items?.indexOf(item) ?: -1) + 1,
                            "item_position"
                        )
                        append("group_id", item.aweme.groupId)
                    }
                    EventTracker.onEvent("profile_search_result_item_click", eventParams.params)
                }

                ProfileSearchItemType.SUGGEST -> {
                    item.ability?.reportClick("click_general_search_item")

                    // track
                    val eventParams = EventParams().apply {
                        appendAll(item.toParams())
                        appendInt(
                            cell.resultVM.state.listState.items?.size ?: 0,
                            "general_search_result_cnt"
                        )
                        appendInt(
                            (cell.resultVM.state.listState.items?.indexOf(item) ?: -1) + 1,
                            "item_position"
                        )
                        append("group_id", item.aweme.groupId)
                        append("author_id", item.aweme.getAuthorUid())
                    }
                    EventTracker.onEvent("profile_search_result_general_search_item_click", eventParams.params)
                }
            }

            // The detail page is opened for every item type with the same argument bundle.
            val params = Bundle()
            BundleUtils.putString("id", item.aweme.aid, params)
            // The entry source is "self_profile_search_result_feed" only when the item's enterFrom
            // is the signed-in user, and "other_profile_search_result_feed" otherwise.
            BundleUtils.putString(
                "enter_from",
                if ((ServiceLocator.getAccountService() as AccountUserServiceImpl).isCurrentUser(item.enterFrom)) "self_profile_search_result_feed" else "other_profile_search_result_feed",
                params
            )
            // Unlike the tracked position, this one is 0-based and is sent as a string. A null
            // list gives Int?.toString(), which is the text "null".
            BundleUtils.putString(
                "item_position",
                (cell.resultVM.state.listState.items?.indexOf(item)).toString(),
                params
            )
            BundleUtils.putString("profile_search_id", cell.resultVM.profileSearchId.toString(), params)
            BundleUtils.putString("video_from", "profile_search_result", params)
            BundleUtils.putString("playlist_search_id", cell.resultVM.state.playlistSearchId, params)
            params.putInt("is_from_video", 1)
            params.putInt("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 65280)
            params.putBoolean("is_update_search_result_id", true)
            // The extra map is stored as a serializable HashMap, and a null cell item gives the
            // page id string "null".
            BundleUtils.putSerializable(
                params,
                "feed_param_extra",
                hashMapOf("profile_search_page" to cell.item?.pageId.toString())
            )

            BundleUtils.putString("search_keyword", cell.rootVM.searchKeyword(), params)
            BundleUtils.putString("search_id", item.searchId, params)
            BundleUtils.putString("key_search_type", "video", params)
            BundleUtils.putString("group_id", item.aweme.groupId, params)
            BundleUtils.putString("author_id", item.aweme.getAuthorUid(), params)
            params.putInt("is_fullscreen", 1)
            BundleUtils.putString("enter_method", item.ability?.enterMethod, params)
            BundleUtils.putString("search_method", item.searchMethod, params)

            // The bundle and the activity-options flag go to the "//aweme/detail" route, opened
            // from the cell view's context.
            SmartRouter
                .buildRoute(cell.itemView.context, "//aweme/detail")
                .withParam(params)
                .withParam("activity_has_activity_options", true)
                .open()
        }

        /**
         * Expansion is stored in vm.offsets under card.hashCode(), so it depends on
         * HighlightCard's equals and hashCode. Cards with equal hash codes share one expand state.
         */
        @JvmStatic
        fun onClick(cell: HighlightCardCell, card: HighlightCard) {
            val vm = cell.vm
            val resetInput = { cell.refreshExpandState() }
            val cardHash = card.hashCode()

            // Toggles the card between expanded and collapsed
            if (vm.offsets.contains(cardHash)) {
                vm.offsets.remove(cardHash)
                vm.sendEvent("click_see_less")
            } else {
                vm.offsets.add(cardHash)
                vm.sendEvent("click_see_more")
            }

            // The refresh runs after the set has changed, so the cell reads the new expand state.
            resetInput.invoke()
        }

        @JvmStatic
        fun onClick(cell: HighlightClipItemCell, clipItem: HighlightClipItemUiModel) {
            val vm = cell.vm
            val context = cell.context

            val selected = clipItem.isSelected
            val item = clipItem.item
            val authorId = vm.authorId
            val roomId = vm.roomId
            // Without videoInfo, time is 0 and fragment_id is sent empty.
            val time = item.videoInfo?.length ?: 0L
            val fragmentId = item.videoInfo?.fragmentId ?: ""
            val daInfo = item.daInfo

            JsonEventParams.trackEvent(
                "livesdk_live_highlight_cover_click",
                HighlightMapUtils.buildCoverParams(authorId, roomId, selected).apply {
                    put("time", time.toString())
                    put("fragment_id", fragmentId)
                    if (daInfo != null) {
                        // Ad data is merged only when parseDaInfo returns a non-null map.
                        HighlightMapUtils.parseDaInfo(daInfo)?.let { putAll(it) }
                    }
                })

            // The selection, item and click time are stored on the view model before any download
            // starts, even when no activity is found.
            vm.clickedSelected = selected
            vm.clickedItem = item
            vm.clickTime = System.currentTimeMillis()

            val hostActivity = if (context != null) ContextUtils.findActivity(context) else null
            // Without a fragment id, the current time in milliseconds is used instead, so the
            // generated file name is different on each click.
            val fragId = item.videoInfo?.fragmentId ?: System.currentTimeMillis().toString()
            if (hostActivity != null) {
                val url = item.videoInfo?.url ?: ""
                val listener = HighlightDownloadListener(vm, hostActivity, item)
                // Reuse the name of an earlier download of the same url
                val info = Downloader.getInstance(ResourceHelper.getAppContext())
                    .allDownloadInfo
                    ?.firstOrNull { it != null && TextUtils.equals(it.url, url) }
                // If an earlier download has the same URL, it is passed on together with its file
                // name. Otherwise the name is the MD5 of fragId plus ".mp4".
                val fileName = if (info != null) {
                    info.name
                } else {
                    HashUtils.md5(fragId.toByteArray(Charsets.UTF_8)) + ".mp4"
                }
                val download = PermissionAwareDownloadAction(hostActivity, url, info, fileName, listener)

                // The storage permission to check depends on the API level
                val sdkInt = Build.VERSION.SDK_INT
                // On API 34 and above, the download runs with no permission check. On 33,
                // READ_MEDIA_VIDEO is checked, and below 33, WRITE_EXTERNAL_STORAGE. A result of 0
                // is PackageManager.PERMISSION_GRANTED.
                if (sdkInt >= 34) {
                    download.invoke()
                } else if (sdkInt == 33) {
                    if (PermissionUtils.checkSelfPermission(hostActivity, "android.permission.READ_MEDIA_VIDEO") == 0) {
                        download.invoke()
                    } else {
                        // If the permission is missing, the download is not invoked here. The
                        // action and the listener go to PermissionDialogHelper instead.
                        PermissionDialogHelper.requestPermission(hostActivity, listener, download)
                    }
                } else if (PermissionUtils.checkSelfPermission(hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    download.invoke()
                } else {
                    PermissionDialogHelper.requestPermission(hostActivity, listener, download)
                }
            }

            // "click_video" is sent even when no activity was found and nothing was downloaded.
            cell.vm.sendEvent("click_video")
        }

        @JvmStatic
        fun onClick(bar: LiveRecordingEntranceBar, cell: LiveRecordingEntranceCell) {
            val schema = bar.schema
            // A null or empty schema skips both the tracking event and the navigation.
            if (schema?.isNotEmpty() == true) {
                val vm = cell.vm
                val authorId = vm.authorId
                val roomId = vm.roomId
                // The list counts as empty only when the state equals Success(true). Loading or
                // failed states count as not empty.
                val isEmpty = vm.state.isEmptyList == Success(true)
                val selfPage = vm.isSelfPage
                JsonEventParams.trackEvent(
                    "livesdk_tiktokec_module_click",
                    HighlightMapUtils.buildLiveParams(authorId, roomId, vm.sourceId, isEmpty, selfPage).apply {
                        put("module_name", "live_recordings")
                    })

                // The schema string itself is used as the route.
                SmartRouter
                    .buildRoute(cell.itemView.context, schema)
                    .open()
            }
        }
    }

    /**
     * The type must match the target and payload classes, or the unchecked cast throws
     * ClassCastException. Type 3 expects the bar as the target and the cell as the payload, the
     * reverse of the other types. A null view does nothing, and an unknown type falls through to
     * the superclass.
     */
    override fun onThrottledClick(v: View?) {
        when (type) {
            0 -> if (v != null) onClick(target as ProfileSearchResultCell, payload as ProfileSearchItem)
            1 -> if (v != null) onClick(target as HighlightCardCell, payload as HighlightCard)
            2 -> if (v != null) onClick(target as HighlightClipItemCell, payload as HighlightClipItemUiModel)
            3 -> if (v != null) onClick(target as LiveRecordingEntranceBar, payload as LiveRecordingEntranceCell)
            else -> super.onThrottledClick(v)
        }
    }
}
