/*
 * Runs one of eighteen unrelated click actions, chosen by an integer label fixed when the listener
 * is built, against whatever object is stored in target. Each branch casts target to the single
 * type it expects, so pairing a label with an object of another type throws ClassCastException on
 * click. Depending on the branch, a click may build a URL and pass it to the action handler
 * service, send a live event, start a coroutine task in a view model scope, set a sheet dismiss
 * state, or invoke a callback held by the target. The class holds no state beyond the label and
 * target, so one instance serves exactly one action.
 */
package Y

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.BulletinCloseableTextView
import app.ui.CoroutineLauncher6
import app.ui.CreateButtonClickSuspend
import app.ui.DataChannelFragmentFinder
import app.ui.DataChannelHolder
import app.ui.DownloadManager
import app.ui.EffectDoneQuitTask
import app.ui.EmptySheetState
import app.ui.EnterParams4
import Y.EventLogger
import app.ui.InProgressState
import app.ui.LiveEventFactory
import app.ui.LiveGiftPanelHolder
import app.ui.Logger26
import app.ui.MixEntryView
import app.ui.MutableValueHolder
import app.ui.NoConnectionView
import app.ui.RankingPanelState
import app.ui.ServiceLocator26
import app.ui.SharedEmptyConfig
import app.ui.SheetHelper
import app.ui.SparkLauncher2
import app.ui.StringBuilderUtils
import app.ui.SuccessSheetState
import app.ui.TopicReviewItem
import app.ui.UrlBuilder8
import app.ui.ViewClickThrottle2
import app.ui.getChannelId
import app.ui.hasText
import app.ui.replaceQueryParamAll
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.dataChannel.CastersWidgetVisibleChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.giftlimitnotification.LiveGiftReminderFragment
import com.bytedance.android.livesdk.grouplive.inroomranking.panel.GroupLiveRankingPanelAssem
import com.bytedance.android.livesdk.grouplive.memberselection.UserSelectionAssem
import com.bytedance.android.livesdk.livesetting.gift.GiftGroupLiveLinksSettings
import com.bytedance.android.livesdk.livesetting.watchlive.LiveHostIModerateFaqLinkSetting
import com.bytedance.android.livesdk.moderator.removeself.ModeratorHostIModeratorListFragment
import com.bytedance.android.livesdk.programmedlive.ui.InteractiveTopBarWidget
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.poi.experiment.TiktokPoiLynxSettings
import com.ss.android.ugc.aweme.poi.map.PoiLocationDetailFragment
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneAssem
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneVM
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsCreationSheetFragment
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.aweme.topic.review.list.TopicReviewCell
import com.ss.android.ugc.aweme.upvote.publish.panel.UpvoteNewbieGuideFragment
import com.ss.android.ugc.gamora.editor.timeportal.entrance.TimePortalIntroFragment
import com.ss.android.ugc.tiktok.lite.R

/**
 * The target is typed Any and stays mutable, so every branch must cast it before use. The label is
 * copied once into an immutable field, so an instance never switches actions.
 */
class ACListenerS121S0100000_1(@JvmField var target: Any?, i: Int) : View.OnClickListener {
    @JvmField
    val label: Int = i

    // The label selects which click action runs on the target object.
    override fun onClick(view: View) {
        // Labels outside 0 through 17 reach the else branch and return without doing anything.
        when (label) {
            0 -> {
                // The service is fetched before the context check, but nothing is handled or
                // logged when the fragment has no context, because the elvis return below exits
                // first.
                val iActionHandlerService = ServiceLocator26.getService(IActionHandlerService::class.java)
                val context = (target as ModeratorHostIModeratorListFragment).context ?: return
                val moderatorHostIModeratorListFragment = target as ModeratorHostIModeratorListFragment
                // The FAQ link comes from a setting, and query parameters are appended to it in
                // this order: room_id, anchor_id, enter_from_merge, enter_method.
                val buildUpon = UriProtector.parse(LiveHostIModerateFaqLinkSetting.INSTANCE.value).buildUpon()
                val dataChannel = DataChannelFragmentFinder.getDataChannel(moderatorHostIModeratorListFragment)
                val room = dataChannel?.get(RoomChannel::class.java) as Room?
                val roomId: Long? = room?.id
                // When no room is found, roomId is null and Kotlin's toString on a null Long
                // yields the text "null", so the parameter is still appended.
                val appendQueryParameter = buildUpon.appendQueryParameter("room_id", roomId.toString())
                // The data channel is looked up a second time to read the room owner; the owner id
                // goes into anchor_id the same way, becoming "null" if the room or owner is
                // absent.
                val dataChannel2 = DataChannelFragmentFinder.getDataChannel(moderatorHostIModeratorListFragment)
                val room2 = dataChannel2?.get(RoomChannel::class.java) as Room?
                val anchorId: Long? = room2?.owner?.id
                val withAnchor = appendQueryParameter.appendQueryParameter("anchor_id", anchorId.toString())
                iActionHandlerService.handle(context,
                        withAnchor.appendQueryParameter("enter_from_merge", EnterParams4.enterFromMerge())
                                .appendQueryParameter("enter_method", EnterParams4.enterMethod()).toString())
                // The click event is sent only after the handler call, and it carries the logs of
                // the fragment's data channel.
                val createEvent = LiveEventFactory.createEvent("livesdk_host_moderate_faq_click")
                createEvent.setDataChannelLogs(DataChannelFragmentFinder.getDataChannel(target as ModeratorHostIModeratorListFragment))
                createEvent.send()
            }
            1 -> {
                val interactiveTopBarWidget = target as InteractiveTopBarWidget
                val dataChannel3 = interactiveTopBarWidget.dataChannel
                if (dataChannel3 != null) {
                    // The channel holds a pair whose first element is a Boolean flag. If no pair
                    // is stored yet, the click does nothing.
                    val pair = dataChannel3.get(CastersWidgetVisibleChannel::class.java) as Pair<*, *>?
                    if (pair != null) {
                        val dataChannel4 = interactiveTopBarWidget.dataChannel
                        // Writes back the negated flag with true as the second element; for
                        // example, a stored pair (true, false) becomes (false, true).
                        dataChannel4?.put(CastersWidgetVisibleChannel::class.java, Pair(!(pair.first as Boolean), true))
                    }
                }
            }
            2 -> {
                val effectDoneAssem = target as EffectDoneAssem
                // Resolving the lazy view model here creates it on first access if needed; the
                // quit task then runs inside that view model's own coroutine scope.
                val effectDoneVM = effectDoneAssem.vmLazy.value as EffectDoneVM
                CoroutineLauncher6.launch(effectDoneVM.assemVMScope, null, null, EffectDoneQuitTask(effectDoneVM, null), 3)
            }
            3 -> {
                val viewModel = (target as StoryHighlightsCreationSheetFragment).getSheetViewModel()
                val context2 = view.context
                // With no implementation of the data manager available, the click is ignored and
                // no creation task starts.
                val iStoryHighlightsMyDataManager = pluggableSpi(IStoryHighlightsMyDataManager::class.java) as IStoryHighlightsMyDataManager?
                if (iStoryHighlightsMyDataManager != null) {
                    // The cover path is read synchronously on the click thread, before the suspend
                    // task that receives it is launched.
                    val coverPath = iStoryHighlightsMyDataManager.getCoverPath(context2, null)
                    CoroutineLauncher6.launch(viewModel.viewModelScope, null, null,
                            CreateButtonClickSuspend(viewModel, coverPath, iStoryHighlightsMyDataManager, context2, null), 3)
                }
            }
            4 -> {
                // A throttled click returns before the dismiss state is set, so rapid repeat taps
                // cause one dismissal.
                if (ViewClickThrottle2.isThrottled(view)) {
                    return
                }
                SheetHelper.setFragmentDismissCallback(target as UpvoteNewbieGuideFragment, EmptySheetState.INSTANCE)
            }
            // Same as the branch above except that a different state object is handed to the
            // dismiss callback.
            5 -> {
                if (ViewClickThrottle2.isThrottled(view)) {
                    return
                }
                SheetHelper.setFragmentDismissCallback(target as UpvoteNewbieGuideFragment, SharedEmptyConfig.INSTANCE)
            }
            6 -> {
                SheetHelper.setFragmentDismissCallback(target as TimePortalIntroFragment, SuccessSheetState.INSTANCE)
            }
            7 -> {
                EventLogger.onEventV3("signup_channel_unfold")
                (target as MutableValueHolder).setValue(false)
            }
            8 -> {
                // The sheet is dismissed through the clicked view first; the Spark page is then
                // opened with the fragment's content view context.
                SheetHelper.setViewDismissCallback(view, SuccessSheetState.INSTANCE)
                val poiLocationDetailFragment = target as PoiLocationDetailFragment
                // The non-null assertion throws if the fragment has no content view at click time.
                val context3 = poiLocationDetailFragment.contentView!!.context
                val sparkContext = SparkContext()
                val value = TiktokPoiLynxSettings.getValue("poi_map_legal_notices_lynx")
                // When the setting returns null, the page is launched with an empty URL instead.
                sparkContext.setUrl(value ?: "")
                sparkContext.putParam("title", poiLocationDetailFragment.resources.getString(R.string.q4t))
                SparkLauncher2(context3, sparkContext).launch()
            }
            9 -> {
                // The anchor flag is logged as 1 or 0 rather than as a Boolean.
                val isAnchor = if (DownloadManager.isAnchor()) 1 else 0
                val str = DownloadManager.firstPanelFrom
                val createEvent2 = LiveEventFactory.createEvent("livesdk_gift_limit_gear_setting_click")
                createEvent2.putValue(isAnchor, "is_anchor")
                createEvent2.putValue(str, "first_panel_from")
                createEvent2.putValue("basic", "reminder_type")
                createEvent2.setChannelGlobals()
                createEvent2.send()
                // This shared value is written before refresh is called on the fragment.
                DownloadManager.lastAction = "set_limit"
                (target as LiveGiftReminderFragment).refresh()
            }
            10 -> {
                // TextUtils.isEmpty treats null and empty strings alike, so a missing URL ends the
                // click without any action.
                if (TextUtils.isEmpty((target as LiveGiftReminderFragment).url)) {
                    return
                }
                // Every existing height parameter is replaced with the fragment's height; for
                // example, a height of 400 gives height=400. The custom style flag is then
                // appended as 1 or 0.
                val builder = replaceQueryParamAll(UriProtector.parse((target as LiveGiftReminderFragment).url),
                        "height", (target as LiveGiftReminderFragment).height.toString()).buildUpon()
                val build = builder.appendQueryParameter("is_custom_style", if (DownloadManager.isCustomStyle) "1" else "0").build()
                // The final URL is logged before it is handed to the action handler.
                Logger26.info("LiveGiftReminderFragment",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("url===>").append(build)))
                ServiceLocator26.getService(IActionHandlerService::class.java)
                        .handle((target as LiveGiftReminderFragment).context, build)
            }
            11 -> {
                val function0 = (target as NoConnectionView).onRetry
                // A null retry callback makes the click a no-op.
                function0?.invoke()
            }
            12 -> {
                // A new empty Bundle is passed on every click, so no extras travel with the
                // profile request.
                ServiceManager.get().getService(IMixFeedService::class.java)
                        .openProfile((target as MixEntryView).context, Bundle(), 1, "personal_homepage", "profile")
            }
            13 -> {
                val groupLiveRankingPanelAssem = target as GroupLiveRankingPanelAssem
                // Only an InProgressState supplies the non-eliminated member count; any other page
                // state logs 0.
                val pageState = (groupLiveRankingPanelAssem.stateHolder.value.state as RankingPanelState).pageState
                val memberCount = if (pageState is InProgressState) pageState.nonEliminatedMemberCount else 0
                val createEvent3 = LiveEventFactory.createEvent("group_live_ranking_widget_click")
                createEvent3.putValue(memberCount, "online_group_member_cnt")
                createEvent3.send()
                // The event is sent even when the ranking link is blank; the link is opened only
                // if it has text.
                val str2 = GiftGroupLiveLinksSettings.getValue().rankingLink
                if (hasText(str2)) {
                    val urlBuilder8 = UrlBuilder8(str2)
                    val channel = (groupLiveRankingPanelAssem.channelHolder.value as DataChannelHolder).channel
                    // Without a data channel, room_id is set to 0 rather than left out.
                    urlBuilder8.addLongParam(if (channel != null) getChannelId(channel) else 0L, "room_id")
                    val uri = UriProtector.parse(urlBuilder8.build())
                    ServiceLocator26.getService(IActionHandlerService::class.java)
                            .handle(groupLiveRankingPanelAssem.getAssemContext(), uri)
                }
            }
            14 -> {
                (target as LiveGiftPanelHolder).punishLevel.javaClass
            }
            15 -> {
                val userSelectionAssem = target as UserSelectionAssem
                val str3 = GiftGroupLiveLinksSettings.getValue().faqLink
                // A null or empty FAQ link skips navigation entirely; otherwise the link goes
                // through the URL builder without extra parameters.
                if (str3 != null && str3.length != 0) {
                    val uri = UriProtector.parse(UrlBuilder8(str3).build())
                    ServiceLocator26.getService(IActionHandlerService::class.java)
                            .handle(userSelectionAssem.getAssemContext(), uri)
                }
            }
            16 -> {
                val topicReviewCell = target as TopicReviewCell
                // A cell not yet bound to an item ignores the click.
                val topicReviewItem = topicReviewCell.item as TopicReviewItem?
                if (topicReviewItem != null) {
                    // Both the user id and the secure user id of the review author are passed to
                    // the profile route.
                    val buildRoute = SmartRouter.buildRoute(topicReviewCell.itemView.context, "aweme://user/profile/")
                    buildRoute.withParam("user_id", topicReviewItem.review.user.uid)
                    buildRoute.withParam("sec_user_id", topicReviewItem.review.user.secUid)
                    buildRoute.open()
                }
            }
            17 -> {
                val function02 = (target as BulletinCloseableTextView).onCloseCallback
                // A null close callback makes the click a no-op.
                function02?.invoke()
            }
            else -> return
        }
    }
}
