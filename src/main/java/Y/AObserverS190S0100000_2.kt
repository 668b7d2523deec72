/*
 * Dispatches LiveData changes to one of many small UI and view-model handlers, chosen by the
 * integer type fixed at construction. The observer holds a single untyped target and, on each
 * change, casts both the target and the new value to whatever that branch expects. Branches cover
 * feed playback, list and adapter refreshes, follow-status syncing, toasts, view visibility and
 * margin updates, and coroutine launches. No state is kept between calls beyond what each branch
 * writes back onto its target, such as cached views or cleared pending flags. A type with no
 * matching branch is ignored.
 */
package Y

import X.AbilityRegistry
import X.AbilityScope
import X.ActionStatus
import X.ActivityTracker
import X.ArtistMusicItem
import X.BaseListAdapter3
import X.BulletinButtonPresenter
import X.CellView
import X.ConfirmButton
import X.ContactActions
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.CoroutineScopeFactory2
import X.DiffItem2
import X.EditController
import X.EditRootScene
import X.EditTooltipLogicComponent
import X.EncodedToken
import X.FeedbackAction
import X.FollowingSuggestHolder
import X.IconDrawableBuilder
import X.ImageEditItemScene
import X.ImageEditSceneInitCoroutine
import X.ImageRequestFactory4
import X.ItemParamsLookup
import X.ListUtils17
import X.LoadState5
import X.MemeSongPanel
import X.OrderedKeySet
import X.ProfileVisibilityChangeEvent
import X.RestartPolicy
import X.ScalableTextView2
import X.SettingListView
import X.SimpleResult
import X.SocialEditRootScene
import X.StatusModel
import X.StringParser
import X.SwitchAccessory
import X.SwitchCell3
import X.SystemShareMediaModel
import X.TextUtils6
import X.ToastBuilder6
import X.ToolbarShowTooltipCoroutine
import X.ViewUtils5

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.authorize.I18nScopesFragment
import com.ss.android.ugc.aweme.comment.api.IPageActionBarAbility
import com.ss.android.ugc.aweme.comment.viewerlist.ui.VideoViewerListFragment
import com.ss.android.ugc.aweme.commentfilter.keywords.CommentFilterKeywordsPageV2
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.BaseCommentPageContainerFragment
import com.ss.android.ugc.aweme.compliance.audiencecontrol.creator.AudienceControlFragment
import com.ss.android.ugc.aweme.detail.ui.friends.FriendsDetailPageComponent
import com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchMiddleAdapterFragment
import com.ss.android.ugc.aweme.ecommerce.search.result.EcSearchResultContainerAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.nonpersonalized.FriendsNonPersonalizedAssem
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.liveevent.LiveEventInviteGuestFragment
import com.ss.android.ugc.aweme.kids.api.common.IKidsCommonService
import com.ss.android.ugc.aweme.kids.common.ui.awemegrid.KidsAwemeGridFragment
import com.ss.android.ugc.aweme.kids.commonfeed.ui.KidsFeedFragment
import com.ss.android.ugc.aweme.kids.profile.MyProfileFragment
import com.ss.android.ugc.aweme.mix.mixdetail.MixFeedManagerActivity
import com.ss.android.ugc.aweme.mix.pickcandidate.AddMultiVideoFragment
import com.ss.android.ugc.aweme.music.ui.artistprofile.ArtistProfileTuxSheetViewModel
import com.ss.android.ugc.aweme.notification.SystemNotificationUnsubscribeDetailSettingFragment
import com.ss.android.ugc.aweme.notification.SystemNotificationUnsubscribeSettingFragmentNew
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsContentAssem
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.relation.usercard.vm.RecUserVideoListSharedVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.VisualSearchGeneralTabFragment
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility
import com.ss.android.ugc.aweme.setting.ui.VideoAuthorizationActivity
import com.ss.android.ugc.aweme.share.systemshare.SystemShareFragment
import com.ss.android.ugc.aweme.similarvideo.detail.viewmodel.SimilarVideoListVM
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewContainer
import com.ss.android.ugc.aweme.story.feed.immersive.dislike.ImmersiveStoryDislikeAssem
import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV2
import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV3
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS16S0010000_2
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.text.a0

/**
 * One instance serves one branch: the pairing of target and type must match, or the casts inside
 * onChanged throw ClassCastException on the first emission.
 */
open class AObserverS190S0100000_2(
    @JvmField var target: Any?,
    // Selects which of the merged observers runs.
    @JvmField val type: Int,
) : Observer<Any?> {

    /**
     * Casts the value and the target separately per branch, so a null or wrongly typed value fails
     * only where that branch casts without a null check, and several branches treat null as a
     * no-op or as false.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val list = value as List<Aweme>
                val kidsFeedFragment = target as KidsFeedFragment
                // The new list is handed to the panel before any checks, so the panel shows even
                // an empty result; a copy is passed so later changes to the emitted list do not
                // reach the panel.
                kidsFeedFragment.feedPanel.setDatas(ArrayList(list))
                // With no items there is nothing to play, so playback is paused and the pending
                // play and pending aid are left for a later emission.
                if (list.isEmpty()) {
                    kidsFeedFragment.feedPanel.handlePagePause(false)
                    return
                }
                // When a popup activity is in front, playback is paused rather than started; the
                // match on the local class name is made by the a0 helper.
                val currentActivity = ActivityTracker.getCurrentActivity()
                if (currentActivity != null && a0.LJJIIJZLJL(currentActivity.localClassName, "UniversalPopupActivity", false)) {
                    kidsFeedFragment.feedPanel.handlePagePause(false)
                    return
                }
                // A pending play wins over a pending aid and returns early, so pendingAid survives
                // until the next emission that reaches the lower block.
                if (kidsFeedFragment.pendingPlay && kidsFeedFragment.isActive()) {
                    kidsFeedFragment.pendingPlay = false
                    kidsFeedFragment.feedPanel.startPlay()
                    return
                }
                // Seeks to a requested item once: the position is searched in the view model's
                // stored list, not in the emitted one, and pendingAid is cleared afterwards
                // whether or not it was found.
                if (StringParser.isNotEmpty(kidsFeedFragment.pendingAid)) {
                    val feedViewModel = kidsFeedFragment.feedViewModel
                    val str = kidsFeedFragment.pendingAid ?: ""
                    val iterable = feedViewModel.awemeList.value ?: emptyList()
                    // Position of the pending aweme, or 0 when it isn't found.
                    var index = 0
                    // i runs alongside the loop so the match index is known on break; for example,
                    // if the pending aid is the third aweme, index becomes 2.
                    var i = 0
                    for (aweme in iterable) {
                        val i2 = i + 1
                        if (TextUtils.equals(aweme.aid, str)) {
                            index = i
                            break
                        }
                        i = i2
                    }
                    // Guards the seek against the emitted list being shorter than the stored one:
                    // with index 2 and a list of 5 items, setCurItem(2) runs, but with a list of 2
                    // it is skipped.
                    if (index < list.size) {
                        kidsFeedFragment.feedPanel.setCurItem(index)
                    }
                    kidsFeedFragment.pendingAid = null
                }
            }
            // Types 1 and 2 route to the same feed-state handler, so two sources can drive one
            // callback.
            1 -> (target as KidsFeedFragment).onFeedStateChanged(value as Int?)
            2 -> (target as KidsFeedFragment).onFeedStateChanged(value as Int?)
            // A null value is passed through to setChecked as is.
            3 -> (target as SwitchCell3).setChecked(value as Boolean?)
            4 -> {
                // Shows the success toast only when a result arrives and reports success; null or
                // failed results show nothing.
                val simpleResult = value as SimpleResult?
                if (simpleResult != null && simpleResult.success) {
                    val activity = target as Activity
                    val toastBuilder6 = ToastBuilder6(activity)
                    toastBuilder6.setText(activity.getString(R.string.a11))
                    toastBuilder6.setIconRes(R.raw.icon_tick_fill_small)
                    toastBuilder6.setIconColorAttr(R.attr.zs)
                    toastBuilder6.show()
                }
            }
            5 -> {
                val pair = value as Pair<*, *>?
                if (pair != null) {
                    val videoViewerListFragment = target as VideoViewerListFragment
                    // The second element is stored as a long before the comparison, so lastSecond
                    // is updated even when the aweme id does not match.
                    videoViewerListFragment.lastSecond = (pair.second as Number).toLong()
                    val first = pair.first
                    val currentAweme = videoViewerListFragment.currentAweme
                    // The action bar is hidden only when the pair refers to the aweme currently
                    // shown and its number differs from baseId; a missing ability is skipped via
                    // the safe call.
                    if (first == currentAweme?.aid) {
                        if (videoViewerListFragment.baseId != videoViewerListFragment.lastSecond) {
                            val iPageActionBarAbility = AbilityRegistry.getAbility(AbilityScope.of(videoViewerListFragment, null), IPageActionBarAbility::class.java, null)
                            iPageActionBarAbility?.hideActionBar()
                        }
                    }
                }
            }
            // Any emission, whatever its value, shows the same toast; the value is not read.
            6 -> {
                val toastBuilder62 = ToastBuilder6(target as VideoViewerListFragment)
                toastBuilder62.setTextRes(R.string.sqj)
                toastBuilder62.show()
            }
            // Only raises the flag; the load itself is left to whatever reads shouldLoad.
            7 -> (target as BaseCommentPageContainerFragment).shouldLoad = true
            8 -> {
                val audienceControlFragment = target as AudienceControlFragment
                var accessoryCell: View? = audienceControlFragment.accessoryCell
                // Looks the cell up once and caches it on the fragment so later emissions skip
                // findViewById.
                if (accessoryCell == null) {
                    accessoryCell = audienceControlFragment.view?.findViewById<View>(R.id.b1u)
                    audienceControlFragment.accessoryCell = accessoryCell as CellView?
                }
                // Only switch accessories are toggled; any other accessory leaves the cell
                // unchanged.
                val accessory = (accessoryCell as CellView).accessory
                if (accessory is SwitchCell3) {
                    (accessory as SwitchAccessory).setChecked(value as Boolean?)
                }
            }
            9 -> {
                val intValue = (value as Number).toInt()
                // 0 stamps the page entry time and 1 reports the stay duration; any other value is
                // ignored.
                if (intValue == 0) {
                    (target as FriendsDetailPageComponent).pageEnterTime = System.currentTimeMillis()
                } else if (intValue == 1) {
                    val friendsDetailPageComponent = target as FriendsDetailPageComponent
                    // A zero or negative entry time means no start was recorded, so nothing is
                    // reported.
                    if (friendsDetailPageComponent.pageEnterTime > 0L) {
                        friendsDetailPageComponent.reportStayDuration()
                    }
                }
            }
            // The emitted value is not read; each change simply triggers a refresh of the search
            // state.
            10 -> (target as EcSearchMiddleAdapterFragment).handleSearchStateChange()
            11 -> {
                // The value is read but not used.
                value as Int
                target as EcSearchMiddleAdapterFragment
            }
            12 -> {
                val viewModel = (target as FriendsNonPersonalizedAssem).viewModelLazy.value
                // A null flag counts as not loaded.
                val loaded = (value as Boolean?) ?: false
                // Pushes a new state built from the flag and the constant 14 into the lazily
                // created view model.
                viewModel.setState(AwS16S0010000_2(loaded, 14))
            }
            13 -> {
                val imageEditSceneInitCoroutine = ImageEditSceneInitCoroutine(target as ImageEditItemScene, null)
                // Starts scene initialisation on the default dispatcher each time the source
                // emits; the value is ignored and a new coroutine is launched per emission.
                CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher), null, null, imageEditSceneInitCoroutine, 3)
            }
            14 -> {
                val integer = value as Int?
                val addMultiVideoFragment = target as AddMultiVideoFragment
                // Null or any state other than EMPTY, ERROR or SUCCESS leaves the tip view as it
                // was.
                if (integer != null && integer == LoadState5.EMPTY.status) {
                    // 0 is View.VISIBLE; the tip view is shown first, then given the empty-state
                    // model.
                    ViewUtils5.setVisibility(addMultiVideoFragment.getTipView(), 0)
                    val tipView = addMultiVideoFragment.getTipView()
                    val statusModel = StatusModel()
                    val iconDrawableBuilder = IconDrawableBuilder()
                    iconDrawableBuilder.iconRes = R.raw.icon_large_no_video
                    iconDrawableBuilder.colorAttr = R.attr.a0z
                    statusModel.statusCode = 0
                    statusModel.icon = iconDrawableBuilder
                    statusModel.title = addMultiVideoFragment.getString(R.string.lm2)
                    statusModel.description = addMultiVideoFragment.getString(R.string.lm3)
                    tipView.setStatus(statusModel)
                } else if (integer != null && integer == LoadState5.ERROR.status) {
                    ViewUtils5.setVisibility(addMultiVideoFragment.getTipView(), 0)
                    val tipView2 = addMultiVideoFragment.getTipView()
                    val statusModel2 = StatusModel()
                    statusModel2.title = addMultiVideoFragment.getString(R.string.squ)
                    statusModel2.description = addMultiVideoFragment.getString(R.string.y_a)
                    // The error state carries an action object built with the fragment, so the tip
                    // view can call back into it.
                    statusModel2.action = AwS564S0100000_2(addMultiVideoFragment, 974)
                    tipView2.setStatus(statusModel2)
                } else if (integer != null && integer == LoadState5.SUCCESS.status) {
                    // 8 is View.GONE, so a successful load hides the tip view.
                    ViewUtils5.setVisibility(addMultiVideoFragment.getTipView(), 8)
                }
            }
            // Rewrites every ArtistMusicItem in the list whose author matches the followed user,
            // keeping each item at its own index.
            15 -> {
                val followStatus = value as FollowStatus
                val artistProfileTuxSheetViewModel = target as ArtistProfileTuxSheetViewModel
                val listGetAll = artistProfileTuxSheetViewModel.listGetAll()
                if (listGetAll != null) {
                    var i3 = 0
                    for (next in listGetAll) {
                        val i4 = i3 + 1
                        val item = next
                        if (item is ArtistMusicItem) {
                            val userId = followStatus.userId
                            if (userId == item.authorId) {
                                // Follow status 0 or -1 uses one copy constant and every other
                                // status uses another; the new status is passed in either case.
                                val copyWith = if (followStatus.followStatus == 0 || followStatus.followStatus == -1) ArtistMusicItem.copyWith(item, followStatus.followStatus, null, false, false, 130943) else ArtistMusicItem.copyWith(item, followStatus.followStatus, null, false, false, 127871)
                                // Replacing by index keeps list order, and all matching items are
                                // updated, not just the first.
                                artistProfileTuxSheetViewModel.listSetItemAt(i3, copyWith)
                            }
                        }
                        i3 = i4
                    }
                }
            }
            // Caches the setting list view after the first lookup and submits the new items to its
            // state; a missing view or state makes this a no-op.
            16 -> {
                val systemNotificationUnsubscribeSettingFragmentNew = target as SystemNotificationUnsubscribeSettingFragmentNew
                val list2 = value as Collection<DiffItem2>
                var settingList: View? = systemNotificationUnsubscribeSettingFragmentNew.settingList
                if (settingList == null) {
                    settingList = systemNotificationUnsubscribeSettingFragmentNew.view?.findViewById<View>(R.id.qyj)
                    systemNotificationUnsubscribeSettingFragmentNew.settingList = settingList as SettingListView?
                }
                // The safe calls make a missing view skip the update instead of throwing.
                val state = (settingList as SettingListView?)?.state
                state?.submitList(list2, null)
            }
            // Scrolls back to the top only once: the view model flag is cleared after the reset.
            17 -> {
                val poiReviewsContentAssem = target as PoiReviewsContentAssem
                // Resetting an empty list would be pointless, so the flag stays set until items
                // exist.
                if (poiReviewsContentAssem.getListView().listItems.size > 0 && poiReviewsContentAssem.getContentVM10().needsScrollReset) {
                    val layoutManager = poiReviewsContentAssem.getListView().layoutManager
                    // Only linear layout managers support scrollToPositionWithOffset; other
                    // managers skip the scroll but the flag is still cleared.
                    if (layoutManager != null && layoutManager is LinearLayoutManager) {
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }
                    poiReviewsContentAssem.getContentVM10().needsScrollReset = false
                }
            }
            // Syncs a follow change into the shared state when it concerns the user currently
            // shown.
            18 -> {
                val followStatus2 = value as FollowStatus
                val recUserVideoListSharedVM = target as RecUserVideoListSharedVM
                // Every aweme's author and then the current user get the new status, so lists and
                // header stay consistent.
                if (followStatus2.userId == recUserVideoListSharedVM.currentUser.uid) {
                    for (aweme in recUserVideoListSharedVM.awemeList as ArrayList<Aweme>) {
                        val author = aweme.author
                        author?.setFollowStatus(followStatus2.followStatus)
                    }
                    recUserVideoListSharedVM.currentUser.setFollowStatus(followStatus2.followStatus)
                }
            }
            // Delegates the whole follow update to the view model.
            19 -> (target as SimilarVideoListVM).onFollowStatusChanged(value as FollowStatus)
            // Applies the emitted integer as the top margin of the container; MarginLayoutParams
            // margins are in pixels.
            20 -> {
                val frameLayout = (target as EditRootScene).requireViewById(R.id.lz8) as FrameLayout
                val layoutParams = frameLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = value as Int
                ViewUtils5.updateLayoutParams(frameLayout, layoutParams)
            }
            // value == true maps null and false to false, so the callback always receives a
            // non-null Boolean.
            21 -> (target as (Boolean) -> Any?).invoke(value == true)
            22 -> (target as (Boolean) -> Any?).invoke(value == true)
            // The tooltip coroutine runs in the component's lifecycle scope, so it is cancelled
            // when that lifecycle is destroyed; false values launch nothing.
            23 -> {
                if (value as Boolean) {
                    val editTooltipLogicComponent = target as EditTooltipLogicComponent
                    CoroutineLauncher6.launch(editTooltipLogicComponent.lifecycleScope, null, null, ToolbarShowTooltipCoroutine(editTooltipLogicComponent, null), 3)
                }
            }
            // Types 24 to 32 bind MemeSongPanel state: true shows a view with 0 (VISIBLE), false
            // hides it with 8 (GONE).
            24 -> {
                val memeSongPanel = target as MemeSongPanel
                if (value as Boolean) {
                    ViewUtils5.setViewVisibility(0, memeSongPanel.startPanel)
                } else {
                    ViewUtils5.setViewVisibility(8, memeSongPanel.startPanel)
                }
            }
            // Besides the visibility change, the title text switches between two strings, so the
            // hidden container still holds the text for the other state.
            25 -> {
                val memeSongPanel2 = target as MemeSongPanel
                if (value as Boolean) {
                    ViewUtils5.setViewVisibility(0, memeSongPanel2.titleContainer)
                    memeSongPanel2.titleText.setText(memeSongPanel2.context.getString(R.string.h5))
                } else {
                    ViewUtils5.setViewVisibility(8, memeSongPanel2.titleContainer)
                    memeSongPanel2.titleText.setText(memeSongPanel2.context.getString(R.string.gw))
                }
            }
            26 -> {
                val memeSongPanel3 = target as MemeSongPanel
                if (value as Boolean) {
                    ViewUtils5.setViewVisibility(0, memeSongPanel3.footerView)
                } else {
                    ViewUtils5.setViewVisibility(8, memeSongPanel3.footerView)
                }
            }
            27 -> {
                val memeSongPanel4 = target as MemeSongPanel
                if (value as Boolean) {
                    ViewUtils5.setVisibility(memeSongPanel4.statusView, 0)
                } else {
                    ViewUtils5.setVisibility(memeSongPanel4.statusView, 8)
                }
            }
            28 -> {
                val memeSongPanel5 = target as MemeSongPanel
                if (value as Boolean) {
                    ViewUtils5.setViewVisibility(0, memeSongPanel5.loadingView)
                } else {
                    ViewUtils5.setViewVisibility(8, memeSongPanel5.loadingView)
                }
            }
            29 -> {
                val memeSongPanel6 = target as MemeSongPanel
                if (value as Boolean) {
                    ViewUtils5.setTextViewVisibility(memeSongPanel6.tipText, 0)
                } else {
                    ViewUtils5.setTextViewVisibility(memeSongPanel6.tipText, 8)
                }
            }
            // Here the tip is never hidden; false dims it to 0.4 alpha and true restores full
            // opacity.
            30 -> {
                val memeSongPanel7 = target as MemeSongPanel
                if (value as Boolean) {
                    ViewUtils5.setViewAlpha(memeSongPanel7.tipText, 1.0f)
                } else {
                    ViewUtils5.setViewAlpha(memeSongPanel7.tipText, 0.4f)
                }
            }
            31 -> {
                // The value is a URI string; it is parsed and loaded straight into the cover image
                // view.
                val fromUri = ImageRequestFactory4.fromUri(UriProtector.parse(value as String))
                fromUri.imageView = (target as MemeSongPanel).coverImage
                ViewUtils5.loadImage(fromUri)
            }
            32 -> {
                val memeSongPanel8 = target as MemeSongPanel
                if (value as Boolean) {
                    ViewUtils5.setViewVisibility(0, memeSongPanel8.headerView)
                } else {
                    ViewUtils5.setViewVisibility(8, memeSongPanel8.headerView)
                }
            }
            // Only a false value resets the page; true is ignored.
            33 -> {
                if (!(value as Boolean)) {
                    (target as PostModeCommentListFragmentV2).resetPageState()
                }
            }
            // Only a false value restores the scroll position; true is ignored.
            34 -> {
                if (!(value as Boolean)) {
                    (target as PostModeCommentListFragmentV3).restoreScrollState()
                }
            }
            35 -> {
                val str2 = value as String?
                val searchStickerViewContainer = target as SearchStickerViewContainer
                // The text is written only when it differs from what the input already shows, so a
                // value that mirrors the user's own typing does not trigger a redundant setText.
                if (str2 != TextUtils6.getEditTextText(searchStickerViewContainer.searchInput, EncodedToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8apzF2SAT8Yr+kSnfiy0XURUWbVwsR56+hkZHIeoP81xnEzO5VcnrGshQAnCZPOKfTlJVYbM=", null)).toString()) {
                    searchStickerViewContainer.searchInput.setText(str2)
                }
            }
            // Replaces the history adapter's items with the non-null entries of the emitted list.
            36 -> {
                val list3 = value as List<*>?
                if (list3 != null) {
                    val searchKeywordAdapter = (target as SearchStickerViewContainer).historyAdapter
                    // Null or empty lists leave the previous history on screen rather than
                    // clearing it.
                    if (!list3.isEmpty()) {
                        (searchKeywordAdapter.items as ArrayList<Any>).clear()
                        for (item in list3) {
                            // Null elements are dropped, so a list of [a, null, b] shows two
                            // entries.
                            if (item != null) {
                                (searchKeywordAdapter.items as ArrayList<Any>).add(item)
                            }
                        }
                        searchKeywordAdapter.notifyDataSetChanged()
                    }
                }
            }
            // The count drives both the title field's enabled state and, inside the mix manager,
            // its text.
            37 -> {
                val intValue2 = (value as Number).toInt()
                val addMultiVideoFragment2 = target as AddMultiVideoFragment
                var z = true
                // Zero or negative counts disable the field; for example a count of 3 enables it.
                if (intValue2 <= 0) {
                    z = false
                }
                addMultiVideoFragment2.getTitleEditText().setEnabled(z)
                // Only within MixFeedManagerActivity is the title replaced with the plural string,
                // formatted with the count as both quantity and argument.
                if (addMultiVideoFragment2.activity is MixFeedManagerActivity) {
                    addMultiVideoFragment2.getTitleEditText().setText(addMultiVideoFragment2.resources.getQuantityString(R.plurals.l2, intValue2, intValue2))
                }
            }
            38 -> {
                val restartPolicy = value as RestartPolicy?
                if (restartPolicy != null) {
                    // Only RESTART triggers a kids-mode restart; every other policy and null do
                    // nothing.
                    when (restartPolicy) {
                        RestartPolicy.RESTART -> ServiceManager.get().getService(IKidsCommonService::class.java).restartKidsMode((target as MyProfileFragment).activity)
                        else -> {}
                    }
                }
            }
            // Updates selection state and the preview from a share media model.
            39 -> {
                val mediaModel = value as SystemShareMediaModel
                val systemShareFragment = target as SystemShareFragment
                val adapter: Any? = systemShareFragment.searchAdapter
                if (adapter is ContactActions) {
                    // Selection is true only when more than one thumbnail is present; adapters
                    // that are not ContactActions are skipped.
                    adapter.holder?.setSelectedState(mediaModel.thumbnails.size > 1)
                }
                // postValue delivers on the main thread later, so the preview can be set from any
                // thread.
                if (!mediaModel.thumbnails.isEmpty()) {
                    // An empty list is ruled out above, so a null first element is the only
                    // remaining case that skips the preview.
                    val first = ListUtils17.firstOrNull(mediaModel.thumbnails)
                    if (first != null) {
                        (systemShareFragment.previewBitmap as MutableLiveData<Any>).postValue(first)
                    }
                }
            }
            // Sets the grid's data and shows the empty state when there are no items; the data is
            // set even when empty.
            40 -> {
                val list4 = value as List<*>
                val kidsAwemeGridFragment = target as KidsAwemeGridFragment
                val recyclerView = kidsAwemeGridFragment.recyclerView
                (recyclerView?.adapter as BaseListAdapter3).setData(list4)
                if (list4.isEmpty()) {
                    kidsAwemeGridFragment.showEmptyState()
                }
            }
            // 0 hides the status view, -2 shows the error state, and any other value, null
            // included, shows the empty state.
            41 -> {
                val num = value as Int?
                val kidsAwemeGridFragment2 = target as KidsAwemeGridFragment
                if (num != null && num == 0) {
                    val statusView = kidsAwemeGridFragment2.statusView
                    if (statusView != null) {
                        ViewUtils5.setVisibility(statusView, 8)
                    }
                } else if (num != null && num == -2) {
                    // -2 is handled before the empty-state fallback so errors are not shown as
                    // empty.
                    kidsAwemeGridFragment2.showErrorState()
                } else {
                    kidsAwemeGridFragment2.showEmptyState()
                }
            }
            // Maps a load-more result to the controller: 0 resets load-more, -2 shows the pull-up
            // retry, and null or anything else marks the end.
            42 -> {
                val num2 = value as Int?
                val kidsAwemeGridFragment3 = target as KidsAwemeGridFragment
                if (num2 != null && num2 == 0) {
                    kidsAwemeGridFragment3.loadMoreController?.resetLoadMoreState()
                } else if (num2 == null || num2 != -2) {
                    // For a value like 1 or null the empty footer is shown and onLoadMoreEnd is
                    // called.
                    kidsAwemeGridFragment3.loadMoreController?.showLoadMoreEmpty()
                    kidsAwemeGridFragment3.onLoadMoreEnd()
                } else {
                    // Reached only when the value is exactly -2.
                    kidsAwemeGridFragment3.loadMoreController?.showPullUpLoadMore(kidsAwemeGridFragment3.recyclerView, false)
                }
            }
            // Same top-margin binding as type 20, applied to the social edit scene's container.
            43 -> {
                val frameLayout2 = (target as SocialEditRootScene).requireViewById(R.id.lz8) as FrameLayout
                val layoutParams2 = frameLayout2.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams2.topMargin = value as Int
                ViewUtils5.updateLayoutParams(frameLayout2, layoutParams2)
            }
            // Toggles the dislike interactor when the followed user is the author of the story
            // shown.
            44 -> {
                val followStatus3 = value as FollowStatus
                val userId2 = followStatus3.userId
                if (userId2 != null) {
                    val immersiveStoryDislikeAssem = target as ImmersiveStoryDislikeAssem
                    val aweme = (ItemParamsLookup.getItemParams(immersiveStoryDislikeAssem) as VideoItemParams).aweme
                    if (userId2 == aweme?.getAuthorUid()) {
                        val followStatus4 = followStatus3.followStatus
                        // Statuses 1 and 2 disable the interactor and 0 enables it; other statuses
                        // leave it as it is.
                        if (followStatus4 == 1 || followStatus4 == 2) {
                            immersiveStoryDislikeAssem.getInteractor().setEnabled(false)
                        } else if (followStatus4 == 0) {
                            immersiveStoryDislikeAssem.getInteractor().setEnabled(true)
                        }
                    }
                }
            }
            // Passes the flag straight to the profile edit fragment.
            45 -> (target as ProfileEditFragment).hideSocialLinkView(value as Boolean)
            // Any emission shows the toast; the value is not read.
            46 -> {
                val videoAuthorizationActivity = target as VideoAuthorizationActivity
                val toastBuilder63 = ToastBuilder6(videoAuthorizationActivity)
                toastBuilder63.setText(videoAuthorizationActivity.getString(R.string.tee))
                toastBuilder63.show()
            }
            // A null value throws here because the cast is to a non-null Boolean.
            47 -> (target as View).isClickable = value as Boolean
            // Types 48 and 49 both set the scaled text; null is passed through.
            48 -> (target as ScalableTextView2).setText(value as String?)
            49 -> (target as ScalableTextView2).setText(value as String?)
            // Same top-margin binding as type 20, applied to the edit controller's container.
            50 -> {
                val frameLayout3 = (target as EditController).requireViewById(R.id.lz8) as FrameLayout
                val layoutParams3 = frameLayout3.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams3.topMargin = value as Int
                ViewUtils5.updateLayoutParams(frameLayout3, layoutParams3)
            }
            // Same cached setting-list update as type 16, for the detail fragment.
            51 -> {
                val systemNotificationUnsubscribeDetailSettingFragment = target as SystemNotificationUnsubscribeDetailSettingFragment
                val list5 = value as Collection<DiffItem2>
                var settingList2: View? = systemNotificationUnsubscribeDetailSettingFragment.settingList
                if (settingList2 == null) {
                    settingList2 = systemNotificationUnsubscribeDetailSettingFragment.view?.findViewById<View>(R.id.qyj)
                    systemNotificationUnsubscribeDetailSettingFragment.settingList = settingList2 as SettingListView?
                }
                val state2 = (settingList2 as SettingListView?)?.state
                state2?.submitList(list5, null)
            }
            52 -> {
                val systemNotificationUnsubscribeDetailSettingFragment2 = target as SystemNotificationUnsubscribeDetailSettingFragment
                val str4 = value as String?
                var subtitleText: View? = systemNotificationUnsubscribeDetailSettingFragment2.subtitleText
                // Caches the subtitle view after the first lookup; a missing view makes the text
                // update a no-op.
                if (subtitleText == null) {
                    subtitleText = systemNotificationUnsubscribeDetailSettingFragment2.view?.findViewById<View>(R.id.x_o)
                    systemNotificationUnsubscribeDetailSettingFragment2.subtitleText = subtitleText as TuxTextView?
                }
                (subtitleText as TextView?)?.setText(str4)
            }
            // The toast is shown only for true.
            53 -> {
                if (value as Boolean) {
                    val toastBuilder64 = ToastBuilder6(target as LiveEventInviteGuestFragment)
                    toastBuilder64.setTextRes(R.string.y28)
                    toastBuilder64.show()
                }
            }
            54 -> {
                // value == true skips null; the tabs and their background are moved back to
                // translationY 0.
                if (value == true) {
                    val ecSearchResultContainerAssem = target as EcSearchResultContainerAssem
                    val filterTabsView = ecSearchResultContainerAssem.getFilterTabsView()
                    if (filterTabsView != null) {
                        ViewUtils5.setTranslationY(filterTabsView, 0.0f)
                    }
                    val tabBackgroundView = ecSearchResultContainerAssem.getTabBackgroundView()
                    if (tabBackgroundView != null) {
                        ViewUtils5.setTranslationY(tabBackgroundView, 0.0f)
                    }
                }
            }
            // Types 55 and 56 disable the button only for exactly 0; null or any other count
            // enables it.
            55 -> {
                val num3 = value as Int?
                (target as ConfirmButton).setEnabled(num3 == null || num3 != 0)
            }
            56 -> {
                val num4 = value as Int?
                (target as ConfirmButton).setEnabled(num4 == null || num4 != 0)
            }
            // Replaces the adapter's scopes with a sorted copy of the emitted items, then redraws
            // the whole list.
            57 -> {
                val iterable2 = value as Iterable<*>
                val scopesAdapter = (target as I18nScopesFragment).scopesAdapter
                // Sorting into a new list before clearing means the adapter never reads a
                // half-filled list during the swap.
                val list6 = ListUtils17.toList(ListUtils17.sortedWith(AComparatorS18S0000000_2(34), iterable2))
                (scopesAdapter.scopes as ArrayList<Any?>).clear()
                (scopesAdapter.scopes as ArrayList<Any?>).addAll(list6)
                scopesAdapter.notifyDataSetChanged()
            }
            // Same sort-and-replace, for the pending scopes, with a different comparator.
            58 -> {
                val iterable3 = value as Iterable<*>
                val scopesAdapter2 = (target as I18nScopesFragment).scopesAdapter
                val list7 = ListUtils17.toList(ListUtils17.sortedWith(AComparatorS18S0000000_2(35), iterable3))
                (scopesAdapter2.pendingScopes as ArrayList<Any?>).clear()
                (scopesAdapter2.pendingScopes as ArrayList<Any?>).addAll(list7)
                scopesAdapter2.notifyDataSetChanged()
            }
            // Clears a pending follow suggestion when the followed user is the author of the aweme
            // in this holder.
            59 -> {
                val followStatus5 = value as FollowStatus
                val followingSuggestHolder = target as FollowingSuggestHolder
                val contextWrapper = followingSuggestHolder.contextWrapper
                if (contextWrapper != null) {
                    val userId = followStatus5.userId
                    val followerStatus = followStatus5.followerStatus
                    var suggestionCleared = false
                    // Requires a non-empty user id, a non-null follower status, and a current
                    // aweme by that author before anything changes.
                    if (userId != null && userId.length != 0 && followerStatus != null) {
                        val currentAweme = followingSuggestHolder.currentAweme
                        if (currentAweme != null && userId == currentAweme.getAuthorUid()) {
                            val aid2 = followingSuggestHolder.currentAweme?.aid ?: ""
                            // On the hot feed the suggestion is cleared by removing the aweme id
                            // from the suggest key set; suggestionCleared is set only if the id
                            // was present.
                            if (followingSuggestHolder.lastEventType == "homepage_hot") {
                                val fypFollowingSuggestViewModel = followingSuggestHolder.getFypFollowingSuggestViewModel()
                                if ((fypFollowingSuggestViewModel.suggestLiveData.value as OrderedKeySet).keys.contains(aid2)) {
                                    (fypFollowingSuggestViewModel.suggestLiveData.value as OrderedKeySet).keys.remove(aid2)
                                    suggestionCleared = true
                                }
                            } else if (followingSuggestHolder.lastEventType == "others_homepage") {
                                val profileFollowingSuggestViewModel = followingSuggestHolder.getProfileFollowingSuggestViewModel()
                                val suggestTimer = profileFollowingSuggestViewModel.getSuggestTimer()
                                // On another user's profile a running timer counts as a pending
                                // suggestion: its message 101 is removed and timedOut is set so it
                                // will not fire.
                                if (suggestTimer.timeoutMs > 0L && !suggestTimer.timedOut) {
                                    val suggestTimer2 = profileFollowingSuggestViewModel.getSuggestTimer()
                                    if (!suggestTimer2.timedOut) {
                                        suggestTimer2.timerHandler.removeMessages(101)
                                        suggestTimer2.timedOut = true
                                    }
                                    suggestionCleared = true
                                }
                            }
                            // Events go out only when something was actually cleared and
                            // followFrom is not 50, marking the change as coming from elsewhere
                            // first.
                            if (followStatus5.followFrom != 50 && suggestionCleared) {
                                contextWrapper.extraInfo.put("follow_status_changed_from_other", true)
                                if (followingSuggestHolder.lastEventType == "homepage_hot") {
                                    contextWrapper.actionStore?.dispatchEvent("click_follow_button")
                                } else if (followingSuggestHolder.lastEventType == "others_homepage") {
                                    contextWrapper.actionStore?.dispatchEvent("click_button")
                                }
                            }
                        }
                    }
                }
            }
            // Offers the follow button again when the profile of the aweme's author is left.
            60 -> {
                val profileVisibilityChangeEvent = value as ProfileVisibilityChangeEvent
                val visible = profileVisibilityChangeEvent.visible
                val uid = profileVisibilityChangeEvent.uid
                val followingSuggestHolder2 = target as FollowingSuggestHolder
                val currentAweme2 = followingSuggestHolder2.currentAweme
                // Only a visibility change to hidden counts; showing the profile does nothing.
                if (currentAweme2 != null && !visible) {
                    val authorUid2 = currentAweme2.getAuthorUid()
                    // Empty author ids are skipped so an empty uid cannot match.
                    if (!TextUtils.isEmpty(authorUid2) && TextUtils.equals(authorUid2, uid)) {
                        followingSuggestHolder2.getFypFollowingSuggestViewModel().tryShowButton(currentAweme2, "from_profile_exit")
                    }
                }
            }
            // Types 61 and 62 toggle the cell's switch the same way as type 8, but on a target
            // cell that is already known.
            61 -> {
                val accessory2 = (target as CellView).accessory
                if (accessory2 is SwitchCell3) {
                    (accessory2 as SwitchAccessory).setChecked(value as Boolean?)
                }
            }
            62 -> {
                val accessory3 = (target as CellView).accessory
                if (accessory3 is SwitchCell3) {
                    (accessory3 as SwitchAccessory).setChecked(value as Boolean?)
                }
            }
            63 -> {
                val intValue3 = (value as Number).toInt()
                val countView = (target as CommentFilterKeywordsPageV2).countView
                if (countView != null) {
                    // The format string receives the count and the constant 500; a missing count
                    // view skips the update.
                    countView.setText(ViewUtils5.formatText(countView.context.getString(R.string.f40), intValue3, 500))
                }
            }
            // Only the two subscription states are handled; other statuses leave the loading
            // indicator running.
            64 -> {
                when (value as ActionStatus) {
                    ActionStatus.CHANNEL_NOT_SUBSCRIBED -> {
                        val bulletinButtonPresenter = target as BulletinButtonPresenter
                        // Loading stops even when config is null; only the style change needs the
                        // config.
                        bulletinButtonPresenter.view.setLoading(false)
                        val config = bulletinButtonPresenter.config
                        if (config != null) {
                            bulletinButtonPresenter.applyStyle(config.unSubscribedButtonStyle)
                        }
                    }
                    ActionStatus.CHANNEL_SUBSCRIBED -> {
                        val bulletinButtonPresenter2 = target as BulletinButtonPresenter
                        bulletinButtonPresenter2.view.setLoading(false)
                        val config2 = bulletinButtonPresenter2.config
                        if (config2 != null) {
                            bulletinButtonPresenter2.applyStyle(config2.subscribedButtonStyle)
                        }
                    }
                    else -> {}
                }
            }
            // true schedules work on the result list's message queue; false binds the auto-play
            // ability with CLOSE_FEEDBACK.
            65 -> {
                if (value as Boolean) {
                    val visualSearchGeneralTabFragment = target as VisualSearchGeneralTabFragment
                    val resultList = visualSearchGeneralTabFragment.resultList
                    if (resultList != null) {
                        // The runnable is posted to the view, so it runs later on the main thread
                        // rather than inside this callback.
                        HandlerHook.viewPost(resultList, ARunnableS87S0100000_2(visualSearchGeneralTabFragment, 176))
                    }
                } else {
                    // A missing ability is skipped via the safe call.
                    val ability = AbilityRegistry.getAbility(AbilityScope.of(target as VisualSearchGeneralTabFragment, null), IVisualSearchAutoPlayAbility::class.java, null)
                    ability?.bindPlayer(FeedbackAction.CLOSE_FEEDBACK)
                }
            }
            else -> return
        }
    }
}
