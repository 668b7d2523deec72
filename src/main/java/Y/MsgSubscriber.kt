package Y

import X.AbilityResolver
import X.AccountServiceProxy
import X.ApiException
import X.ApplyCategoryOperationJob
import X.CategoryEffectsJob
import X.CategoryEffectsOperation
import X.CategoryTagConfig
import X.CategoryTagFilter
import X.CollectionContentFragment
import X.CollectionUtils
import X.Consumer
import X.CoroutineLauncher
import X.CourseDetailResult
import X.CourseVideoState
import X.DataResult
import X.DataStatus
import X.DebugLog
import X.DispatcherConfig
import X.DispatcherHolder
import X.EffectLabelStore
import X.EffectLogger
import X.ErrorHandler
import X.ErrorLog
import X.EventBus
import X.FilteredHorizontalEffectsJob
import X.FollowingRelationRepository
import X.GeckoInitJob
import X.HorizontalEffectsJob
import X.HotStickersJob
import X.InfoStickerTabListView
import X.InviteCountDownFinishJob
import X.InviteCountDownTickJob
import X.LinkCheckFailure
import X.LiveGameMsgView
import X.LoadError
import X.LoadingButton
import X.LogConfig
import X.LogModule
import X.MentionRemoteSearchChunk
import X.MixCountCallback
import X.MixListCache
import X.MixListNumberCallback
import X.MixListNumberReceiver
import X.PagingCategoryEffectsJob
import X.PagingStickerSource
import X.PanelInfoJob
import X.PcsEventTracker
import X.PoiCollectStatusEvent
import X.PostCourseDetailCallback
import X.PriceTierSelectListener
import X.PriceTierSelectListenerV2
import X.RecommendSearchWordsJob
import X.RefreshCategoryEffectsJob
import X.ReloadPanelJob
import X.RemovePlaylistEvent
import X.ResultCallback
import X.SearchStickersJob
import X.StickerErrorState
import X.StickerEventJob
import X.StickerLoadState
import X.StickerLoadingState
import X.StickerSourceEvent
import X.StickerSourceExt
import X.StickerSuccessState
import X.StickerTagFilterSetting
import X.StoryUpdateEvent
import X.StringBuilderPool
import X.StringChecks
import X.SuggestQuestionDataStore
import X.ToastBuilder
import X.ToastHelper
import X.TraceSection
import X.Triple
import X.ViewHelper
import X.dismissDialog
import X.gone

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.widget.LinearLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.managedialog.MultiGuestAsGuestModeratorManageDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.NoticeboardFinishSettingCondition
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel
import com.bytedance.android.live.network.response.BaseResponse as LiveBaseResponse
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IFragmentVisibleAbility
import com.bytedance.android.livesdk.game.chatroom.drawer.category.assem.GameDrawerCategoryMixedAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.panels.CampaignRechargePanel
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.panels.RechargeTaskPanel
import com.bytedance.android.livesdk.moderator.AddModeratorFragmentSheetNew
import com.bytedance.ies.powerlist.page.config.PowerPageSource
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.CommercePageTrackingServiceImpl
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.commercialize.preview.ui.AdsPreviewFragment
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.TTKUserCommunicationServiceImpl
import com.ss.android.ugc.aweme.compliance.business.trashbin.DeleteCheckItemRecyclableResponse
import com.ss.android.ugc.aweme.compliance.privacy.pauseinteraction.PauseInteractionsPage
import com.ss.android.ugc.aweme.creatorcenter.InspirationSettingApi
import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent
import com.ss.android.ugc.aweme.explore.topic.ExploreRecommendTopicBottomSheetFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.kids.common.ui.awemegrid.KidsAwemeGridViewModel
import com.ss.android.ugc.aweme.kids.commonfeed.ui.KidsFeedViewModel
import com.ss.android.ugc.aweme.mix.api.response.CheckPlayResponse
import com.ss.android.ugc.aweme.mix.api.response.ManageResponse
import com.ss.android.ugc.aweme.mix.createmix.viewmodel.MixCreateViewModel
import com.ss.android.ugc.aweme.mix.editname.EditPlayListNameEditTextVM
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel
import com.ss.android.ugc.aweme.mix.viewallplaylist.ViewAllPlaylistFragment
import com.ss.android.ugc.aweme.network.model.BaseResponse as NetworkBaseResponse
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePriceTierSheet
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCoursePriceTierSheetV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import com.ss.android.ugc.aweme.pcs.course.musicpeelpage.viewmodel.PcsCourseMusicPeelVM
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi
import com.ss.android.ugc.aweme.poi.activity.PoiActivityViewModel
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitMapAssem
import com.ss.android.ugc.aweme.requesttask.idle.GeckoGlobalInitTask
import com.ss.android.ugc.aweme.serviceplugin.AddServicePluginAnchorActivity
import com.ss.android.ugc.aweme.serviceplugin.entity.ServicePluginBindingCreateResponse
import com.ss.android.ugc.aweme.setting.model.NeedSmsConsentResponse
import com.ss.android.ugc.aweme.sticker.repository.internals.main.FullWidthHorizontalCarouselBackgroundEffectFilteringConfig
import com.ss.android.ugc.aweme.story.reveal.StoryRevealServiceImpl
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.FetchHotEffectResponse
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponseV2
import com.ss.android.ugc.gamora.editorpro.guide.EditorProGuideTargetUserApi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.agechange.model.AgeGraduationPageResponse
import com.ss.android.ugc.tiktok.pns.privacy.setting.impl.AgeGradServiceImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.AFwS219S0000000_2
import kotlin.jvm.internal.AwS16S0010000_2
import kotlin.jvm.internal.AwS361S0200000_2
import kotlin.jvm.internal.AwS564S0100000_2

import sticker.DefaultStickerRepository
import sticker.DefaultStickerSource

import unnamed.TimedJobController

import webcast.api.smb.ListSMBCoursePriceTiersResponse
import webcast.api.smb.ListSMBCourseVideosResponse

/**
 * A single [Consumer] covering many subscriptions: [kind] selects the callback, [target] is the object it works on.
 */
@Suppress("UNCHECKED_CAST")
open class MsgSubscriber(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : Consumer<Any?> {

    constructor(function: Function0<*>, kind: Int) : this(function as Any?, kind)

    constructor(function: Function1<*, *>, kind: Int) : this(function as Any?, kind)

    final override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                TraceSection.begin("AddModeratorFragmentSheetNew@da36.fetchData\$2")
                val this_ = target as AddModeratorFragmentSheetNew
                (this_.loadingLayout ?: this_.view?.findViewById<LinearLayout?>(R.id.ooq).also {
                    this_.loadingLayout = it
                }).gone()
                TraceSection.end("AddModeratorFragmentSheetNew@da36.fetchData\$2")
            }
            1 -> {
                TraceSection.begin("UserViolationHandler@4d0f.requestReason\$2")
                val error = t as Throwable
                ErrorHandler.handle(target as Context, error)
                TraceSection.end("UserViolationHandler@4d0f.requestReason\$2")
            }
            2 -> {
                TraceSection.begin("PlaylistManageCacheRepo@3757.commitPlaylistReorder\$1")
                EventBus.post(RemovePlaylistEvent())
                (target as (() -> Any?)?)?.invoke()
                TraceSection.end("PlaylistManageCacheRepo@3757.commitPlaylistReorder\$1")
            }
            3 -> {
                TraceSection.begin("KidsFeedViewModel@58c6.initFeed\$2")
                val data = t as Pair<List<*>, Int>
                (target as KidsFeedViewModel).initStatus.postValue(data.second)
                if (data.second == 0) {
                    if (data.first.isEmpty()) {
                        (target as KidsFeedViewModel).initStatus.postValue(-1)
                    } else {
                        (target as KidsFeedViewModel).feedList.postValue(ArrayList(data.first))
                    }
                }
                TraceSection.end("KidsFeedViewModel@58c6.initFeed\$2")
            }
            4 -> {
                TraceSection.begin("KidsFeedViewModel@58c6.initFeed\$3")
                (target as KidsFeedViewModel).initStatus.postValue(-2)
                TraceSection.end("KidsFeedViewModel@58c6.initFeed\$3")
            }
            5 -> {
                TraceSection.begin("KidsFeedViewModel@58c6.loadMore\$2")
                val data = t as Pair<List<*>, Int>
                if (data.first.isEmpty()) {
                    (target as KidsFeedViewModel).hasMore.postValue(false)
                } else {
                    (target as KidsFeedViewModel).hasMore.postValue(true)
                    val list = ArrayList<Any>()
                    list.addAll((target as KidsFeedViewModel).feedList.value ?: emptyList<Any>())
                    list.addAll(data.first)
                    (target as KidsFeedViewModel).feedList.postValue(list)
                }
                TraceSection.end("KidsFeedViewModel@58c6.loadMore\$2")
            }
            6 -> {
                TraceSection.begin("KidsFeedViewModel@58c6.loadMore\$3")
                (target as KidsFeedViewModel).hasMore.postValue(false)
                TraceSection.end("KidsFeedViewModel@58c6.loadMore\$3")
            }
            7 -> {
                TraceSection.begin("KidsFeedViewModel@58c6.refresh\$2")
                val data = t as Pair<List<*>, Int>
                (target as KidsFeedViewModel).refreshStatus.postValue(data.second)
                if (data.second == 0) {
                    if (data.first.isEmpty()) {
                        (target as KidsFeedViewModel).refreshStatus.postValue(-1)
                    } else {
                        (target as KidsFeedViewModel).feedList.postValue(ArrayList(data.first))
                    }
                }
                TraceSection.end("KidsFeedViewModel@58c6.refresh\$2")
            }
            8 -> {
                TraceSection.begin("KidsFeedViewModel@58c6.refresh\$3")
                (target as KidsFeedViewModel).refreshStatus.postValue(-2)
                TraceSection.end("KidsFeedViewModel@58c6.refresh\$3")
            }
            9 -> {
                TraceSection.begin("PoiRevisitMapAssem@7d74.initObserver\$10\$disposable\$1")
                (target as PoiRevisitMapAssem).onRevisitIndexChanged(t as Int?)
                TraceSection.end("PoiRevisitMapAssem@7d74.initObserver\$10\$disposable\$1")
            }
            10 -> {
                TraceSection.begin("LiveNoticeCTAButtonAssem@2d4.requestNextLiveNotice\$1")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("LiveNoticeCTAButtonAssem@2d4.requestNextLiveNotice\$1")
            }
            11 -> {
                TraceSection.begin("FansClubEntranceAnimator@f96f.playJoinGuideAnim\$3")
                (target as () -> Any?).invoke()
                TraceSection.end("FansClubEntranceAnimator@f96f.playJoinGuideAnim\$3")
            }
            12 -> {
                TraceSection.begin("FansClubEntranceAnimator@f96f.playUnJoinCommonGuideTextAnimation\$3")
                (target as () -> Any?).invoke()
                TraceSection.end("FansClubEntranceAnimator@f96f.playUnJoinCommonGuideTextAnimation\$3")
            }
            13 -> {
                TraceSection.begin("PoiRevisitViewModel@2086.updateCollectStatusToServer\$1\$1")
                val response = t as BaseResponse?
                if (response != null && response.status_code == 0) {
                    EventBus.post(target as PoiCollectStatusEvent)
                }
                TraceSection.end("PoiRevisitViewModel@2086.updateCollectStatusToServer\$1\$1")
            }
            14 -> {
                TraceSection.begin("MultiGuestPreApproveUtil@2203.cancelPreApprove\$2")
                (target as ((Any?) -> Any?)?)?.invoke(t)
                TraceSection.end("MultiGuestPreApproveUtil@2203.cancelPreApprove\$2")
            }
            15 -> {
                TraceSection.begin("NoticeboardFinishSettingCondition@6b00.startConditionObserver\$1")
                (target as NoticeboardFinishSettingCondition).checkCondition("in observer")
                TraceSection.end("NoticeboardFinishSettingCondition@6b00.startConditionObserver\$1")
            }
            16 -> {
                TraceSection.begin("CommentGroupChatLinkHandler@bde9.checkGroupChatLink\$2")
                (target as (Any?) -> Any?).invoke(t)
                StringBuilderPool.release(StringBuilderPool.acquire().append("checkGroupChatLink: ").append(t))
                TraceSection.end("CommentGroupChatLinkHandler@bde9.checkGroupChatLink\$2")
            }
            17 -> {
                TraceSection.begin("CommentGroupChatLinkHandler@bde9.checkGroupChatLink\$3")
                val error = t as Throwable
                StringBuilderPool.release(StringBuilderPool.acquire().append("unexpected error: ").append(error.message))
                (target as (Any?) -> Any?).invoke(LinkCheckFailure(error))
                TraceSection.end("CommentGroupChatLinkHandler@bde9.checkGroupChatLink\$3")
            }
            18 -> {
                TraceSection.begin("VideoViewerListVM@1c66.config\$1\$onRefresh\$3")
                val error = t as Throwable
                (target as Continuation<Any?>).resume(LoadError(Exception(error)))
                TraceSection.end("VideoViewerListVM@1c66.config\$1\$onRefresh\$3")
            }
            19 -> {
                TraceSection.begin("VideoViewerListVM@1c66.config\$1\$onLoadMore\$2")
                val error = t as Throwable
                (target as Continuation<Any?>).resume(LoadError(Exception(error)))
                TraceSection.end("VideoViewerListVM@1c66.config\$1\$onLoadMore\$2")
            }
            20 -> {
                TraceSection.begin("AdsPreviewFragment@968c.showPreviewSuccessView\$1")
                ServiceManager.get().getService(IAwemeService::class.java).clearCache()
                val context = (target as AdsPreviewFragment).context
                val keyword = (target as AdsPreviewFragment).previewState().searchKeyword
                val route = SmartRouter.buildRoute(
                    context,
                    if (keyword != null && keyword.length != 0) {
                        StringBuilderPool.release(
                            StringBuilderPool.acquire().append("//search?keyword=").append(Uri.encode(keyword))
                                .append("&enter_method=click_preview&enter_from=scan_preview")
                        )
                    } else {
                        "//main"
                    },
                )
                route.addFlags(268468224)
                route.open()
                (target as AdsPreviewFragment).activity?.finish()
                TraceSection.end("AdsPreviewFragment@968c.showPreviewSuccessView\$1")
            }
            21 -> {
                TraceSection.begin("ComplianceBusinessServiceImpl@a3f7.checkItemRecyclable\$1")
                val response = t as DeleteCheckItemRecyclableResponse
                (target as (Any?) -> Any?).invoke(response.isRecyclable)
                TraceSection.end("ComplianceBusinessServiceImpl@a3f7.checkItemRecyclable\$1")
            }
            22 -> {
                TraceSection.begin("ComplianceBusinessServiceImpl@a3f7.checkItemRecyclable\$2")
                (target as (Any?) -> Any?).invoke(false)
                TraceSection.end("ComplianceBusinessServiceImpl@a3f7.checkItemRecyclable\$2")
            }
            23 -> {
                TraceSection.begin("PolicyNoticeServiceImpl@4917.approvePoliceNotice\$3")
                (target as (() -> Any?)?)?.invoke()
                TraceSection.end("PolicyNoticeServiceImpl@4917.approvePoliceNotice\$3")
            }
            24 -> {
                TraceSection.begin("InspirationSetting@a510.isCheck\$1")
                val setting = t as InspirationSettingApi.InspirationSetting
                (target as (Any?) -> Any?).invoke(setting.isEnabled)
                TraceSection.end("InspirationSetting@a510.isCheck\$1")
            }
            25 -> {
                TraceSection.begin("TrashBinBottomComponent\$TrashBinRestoreApiManager@90b1.trashBinRestore\$2")
                (target as (() -> Any?)?)?.invoke()
                TraceSection.end("TrashBinBottomComponent\$TrashBinRestoreApiManager@90b1.trashBinRestore\$2")
            }
            26 -> {
                TraceSection.begin("BindHelper@eb8d.fetchPaymentData\$2\$2")
                val error = t as Throwable
                (target as Continuation<Any?>).resumeWith(Result.failure(error))
                TraceSection.end("BindHelper@eb8d.fetchPaymentData\$2\$2")
            }
            27 -> {
                TraceSection.begin("ExploreRecommendTopicBottomSheetFragment@f9a1.onViewCreated\$1")
                if (t as Boolean) {
                    val fragment = target as ExploreRecommendTopicBottomSheetFragment
                    val stayDuration = fragment.stayDuration
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    fragment.stayDuration = stayDuration + (elapsedRealtime - fragment.resumeTime)
                    fragment.resumeTime = 0L
                } else {
                    (target as ExploreRecommendTopicBottomSheetFragment).resumeTime = SystemClock.elapsedRealtime()
                }
                TraceSection.end("ExploreRecommendTopicBottomSheetFragment@f9a1.onViewCreated\$1")
            }
            28 -> {
                TraceSection.begin("CollectionContentFragment@3f31.changePrivacy\$2")
                val toast = ToastBuilder(target as CollectionContentFragment)
                toast.textRes(R.string.ip_)
                toast.show()
                TraceSection.end("CollectionContentFragment@3f31.changePrivacy\$2")
            }
            29 -> {
                TraceSection.begin("LiveHostBridge@fdde.queryRelationSearchList\$2")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("LiveHostBridge@fdde.queryRelationSearchList\$2")
            }
            30 -> {
                TraceSection.begin("GetMixListViewModel@864a.config\$2\$1\$onLoadMore\$result\$2")
                val error = t as Throwable
                (target as Continuation<Any?>).resume(LoadError(Exception(error.message)))
                TraceSection.end("GetMixListViewModel@864a.config\$2\$1\$onLoadMore\$result\$2")
            }
            31 -> {
                TraceSection.begin("GetMixListViewModel@864a.config\$2\$1\$onRefresh\$result\$2")
                val error = t as Throwable
                (target as Continuation<Any?>).resume(LoadError(Exception(error.message)))
                TraceSection.end("GetMixListViewModel@864a.config\$2\$1\$onRefresh\$result\$2")
            }
            32 -> {
                TraceSection.begin("EditPlayListNameEditTextVM@688c.changePlaylistName\$1\$3")
                val error = t as Throwable
                (target as EditPlayListNameEditTextVM).setState(AwS564S0100000_2(error, 458))
                TraceSection.end("EditPlayListNameEditTextVM@688c.changePlaylistName\$1\$3")
            }
            33 -> {
                TraceSection.begin("EditPlayListNameEditTextVM@688c.checkPlaylistName\$1\$2")
                val response = t as CheckPlayResponse
                (target as EditPlayListNameEditTextVM).setState(AwS564S0100000_2(response, 461))
                TraceSection.end("EditPlayListNameEditTextVM@688c.checkPlaylistName\$1\$2")
            }
            34 -> {
                TraceSection.begin("EditPlayListNameEditTextVM@688c.checkPlaylistName\$1\$3")
                val error = t as Throwable
                (target as EditPlayListNameEditTextVM).setState(AwS564S0100000_2(error, 463))
                TraceSection.end("EditPlayListNameEditTextVM@688c.checkPlaylistName\$1\$3")
            }
            35 -> {
                TraceSection.begin("MixVideosViewModel@67cc.removePlaylist\$1")
                if ((t as BaseResponse).status_code == 0) {
                    (target as MixVideosViewModel).setState(AwS16S0010000_2(true, 12))
                }
                TraceSection.end("MixVideosViewModel@67cc.removePlaylist\$1")
            }
            36 -> {
                TraceSection.begin("MixVideosViewModel@67cc.removePlaylist\$2")
                (target as MixVideosViewModel).setState(AwS16S0010000_2(false, 12))
                TraceSection.end("MixVideosViewModel@67cc.removePlaylist\$2")
            }
            37 -> {
                TraceSection.begin("ViewAllPlaylistFragment@d44b.updatePlaylist\$1\$2")
                val toast = ToastBuilder(target as ViewAllPlaylistFragment)
                toast.textRes(R.string.squ)
                toast.show()
                TraceSection.end("ViewAllPlaylistFragment@d44b.updatePlaylist\$1\$2")
            }
            38 -> {
                TraceSection.begin("ViewAllPlaylistFragment@d44b.config\$2\$1\$onLoadMore\$1\$2")
                val error = t as Throwable
                (target as Continuation<Any?>).resume(LoadError(Exception(error.message)))
                TraceSection.end("ViewAllPlaylistFragment@d44b.config\$2\$1\$onLoadMore\$1\$2")
            }
            39 -> {
                TraceSection.begin("ViewAllPlaylistFragment@d44b.config\$2\$1\$onRefresh\$1\$2")
                val error = t as Throwable
                (target as Continuation<Any?>).resume(LoadError(Exception(error)))
                TraceSection.end("ViewAllPlaylistFragment@d44b.config\$2\$1\$onRefresh\$1\$2")
            }
            40 -> {
                TraceSection.begin("PcsCoursePriceTierSheet@539e.requestPriceTiers\$1")
                val response = t as LiveBaseResponse<*>
                (target as PcsCoursePriceTierSheet).onPriceTiersResult(true)
                val sheet = target as PcsCoursePriceTierSheet
                val data = response.data as ListSMBCoursePriceTiersResponse.Data?
                sheet.tierData = data
                val names = data?.priceTierList?.map { it.name }
                sheet.tierNames = names
                if (names != null) {
                    sheet.tierPicker?.setItems(names)
                }
                val picker = sheet.tierPicker
                if (picker != null) {
                    val tiers = sheet.tierData?.priceTierList
                    // Index of the tier matching the selected grade, -1 if none matches, 0 when there is no list.
                    val index = if (tiers != null) {
                        tiers.indexOfFirst { tier ->
                            val selectedGrade = sheet.selectedTierGrade
                            selectedGrade != null && tier.priceTierGrade == selectedGrade
                        }
                    } else {
                        0
                    }
                    picker.setSelectedIndex(index)
                    picker.setOnItemSelectedListener(0, PriceTierSelectListener(sheet))
                }
                PcsEventTracker.track(sheet.trackParams(), "", "show", null)
                TraceSection.end("PcsCoursePriceTierSheet@539e.requestPriceTiers\$1")
            }
            41 -> {
                TraceSection.begin("PcsCoursePriceTierSheet@539e.requestPriceTiers\$2")
                val error = t as Throwable
                (target as PcsCoursePriceTierSheet).onPriceTiersResult(false)
                if (error is ApiException) {
                    ToastHelper.showMessage(error.errorMsg)
                }
                (target as PcsCoursePriceTierSheet).confirmButton?.setEnabled(false)
                TraceSection.end("PcsCoursePriceTierSheet@539e.requestPriceTiers\$2")
            }
            42 -> {
                TraceSection.begin("PcsCoursePriceTierSheetV2@156c.requestPriceTiers\$1")
                val response = t as LiveBaseResponse<*>
                (target as PcsCoursePriceTierSheetV2).onTiersLoaded(true)
                val sheet = target as PcsCoursePriceTierSheetV2
                val data = response.data as ListSMBCoursePriceTiersResponse.Data?
                sheet.priceTiersData = data
                val names = data?.priceTierList?.map { it.name }
                sheet.priceTierNames = names
                if (names != null) {
                    sheet.pricePicker?.setItems(names)
                }
                val picker = sheet.pricePicker
                if (picker != null) {
                    val tiers = sheet.priceTiersData?.priceTierList
                    // Index of the tier matching the selected grade, -1 if none matches, 0 when there is no list.
                    val index = if (tiers != null) {
                        tiers.indexOfFirst { tier ->
                            val selectedGrade = sheet.selectedGrade
                            selectedGrade != null && tier.priceTierGrade == selectedGrade
                        }
                    } else {
                        0
                    }
                    picker.setSelectedIndex(index)
                    picker.setOnItemSelectedListener(0, PriceTierSelectListenerV2(sheet))
                }
                PcsEventTracker.track(sheet.eventParams(), "", "show", null)
                TraceSection.end("PcsCoursePriceTierSheetV2@156c.requestPriceTiers\$1")
            }
            43 -> {
                TraceSection.begin("PcsCoursePriceTierSheetV2@156c.requestPriceTiers\$2")
                val error = t as Throwable
                (target as PcsCoursePriceTierSheetV2).onTiersLoaded(false)
                if (error is ApiException) {
                    ToastHelper.showMessage(error.errorMsg)
                }
                (target as PcsCoursePriceTierSheetV2).doneButton?.setEnabled(false)
                TraceSection.end("PcsCoursePriceTierSheetV2@156c.requestPriceTiers\$2")
            }
            44 -> {
                TraceSection.begin("PcsCourseManageVM@778d.discardNonSubmittedVideos\$1")
                (target as (() -> Any?)?)?.invoke()
                TraceSection.end("PcsCourseManageVM@778d.discardNonSubmittedVideos\$1")
            }
            45 -> {
                TraceSection.begin("PcsCourseManageVM@778d.postCourseDetail\$3")
                (target as PostCourseDetailCallback).onFail()
                TraceSection.end("PcsCourseManageVM@778d.postCourseDetail\$3")
            }
            46 -> {
                TraceSection.begin("PcsCourseManageVM@778d.requestCourseDetail\$2")
                val detail = t as CourseDetailResult?
                val viewModel = target as PcsCourseManageVM
                viewModel.setState(AwS361S0200000_2(detail, viewModel, 91))
                TraceSection.end("PcsCourseManageVM@778d.requestCourseDetail\$2")
            }
            47 -> {
                TraceSection.begin("PcsCourseManageVM@778d.requestCourseDetail\$3")
                (target as PcsCourseManageVM).setState(AFwS219S0000000_2.`get$arr$`(759))
                TraceSection.end("PcsCourseManageVM@778d.requestCourseDetail\$3")
            }
            48 -> {
                TraceSection.begin("PcsCourseMusicPeelVM@eb1.confirmVideoAudio\$2\$2")
                (target as PcsCourseMusicPeelVM).setState(AFwS219S0000000_2.`get$arr$`(763))
                TraceSection.end("PcsCourseMusicPeelVM@eb1.confirmVideoAudio\$2\$2")
            }
            49 -> {
                TraceSection.begin("PcsCourseMusicPeelVM@eb1.confirmVideoAudio\$2\$3")
                val error = t as Throwable
                (target as PcsCourseMusicPeelVM).setState(AwS564S0100000_2(error, 561))
                TraceSection.end("PcsCourseMusicPeelVM@eb1.confirmVideoAudio\$2\$3")
            }
            50 -> {
                TraceSection.begin("PoiActivityViewModel@6aee.fetchAddLocationActivityInfo\$1\$res\$1")
                val response = t as PoiActivityApi.PoiActivityBaseResponse
                val data = response.data
                if (data != null && data.bannersList != null) {
                    (target as PoiActivityViewModel).setState(AwS564S0100000_2(response, 583))
                }
                TraceSection.end("PoiActivityViewModel@6aee.fetchAddLocationActivityInfo\$1\$res\$1")
            }
            51 -> {
                TraceSection.begin("AbsSearchService@8881.addAppEnterBackgroundCallback\$1")
                (target as ((Any?) -> Any?)?)?.invoke(t)
                TraceSection.end("AbsSearchService@8881.addAppEnterBackgroundCallback\$1")
            }
            52 -> {
                TraceSection.begin("SearchCLASubtitleVM@363d.internalFetchRealtimeTranslation\$1")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("SearchCLASubtitleVM@363d.internalFetchRealtimeTranslation\$1")
            }
            53 -> {
                TraceSection.begin("FriendsUnreadGidsService@ce29.insertEntities\$dis\$2")
                TraceSection.end("FriendsUnreadGidsService@ce29.insertEntities\$dis\$2")
            }
            54 -> {
                TraceSection.begin("SmsSettingServiceImpl@4945.getNeedShowSmsConsentAsync\$1\$1")
                val response = t as NeedSmsConsentResponse?
                if (response != null) {
                    val callback = target as (Any?) -> Any?
                    if (response.status_code == 0) {
                        val logLevel = LogConfig.level
                        StringBuilderPool.release(
                            StringBuilderPool.acquire().append("getNeedShowSmsConsentAsync(").append(response).append(") success!")
                        )
                        val item = response.data["primary_sms_auth"]
                        if (item != null && item.disable != true && item.field == "primary_sms_auth") {
                            callback.invoke(item.value == 0)
                        }
                    } else {
                        val logLevel = LogConfig.level
                        ErrorLog.report("SMS_consent", "getNeedShowSmsConsentAsync() fail!!!")
                    }
                }
                TraceSection.end("SmsSettingServiceImpl@4945.getNeedShowSmsConsentAsync\$1\$1")
            }
            55 -> {
                TraceSection.begin("StoryRevealServiceImpl@ed27.observeSelfStoryUpdates\$1")
                val event = t as StoryUpdateEvent
                val service = target as StoryRevealServiceImpl
                val result = runCatching {
                    val curUserId = AccountServiceProxy.get().curUserId
                    if (curUserId != null) {
                        val aweme = event.aweme as Aweme
                        val author = aweme.author
                        if (author?.uid == curUserId || aweme.aid == curUserId) {
                            service.refreshReveal("self_story")
                        }
                    }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    StringBuilderPool.release(
                        StringBuilderPool.acquire().append("observeSelfStoryUpdates callback failed: ").append(error.message)
                    )
                }
                TraceSection.end("StoryRevealServiceImpl@ed27.observeSelfStoryUpdates\$1")
            }
            56 -> {
                TraceSection.begin("StoryRevealServiceImpl@ed27.observeSelfStoryUpdates\$2")
                val error = t as Throwable
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("observeSelfStoryUpdates stream failed: ").append(error.message)
                )
                (target as StoryRevealServiceImpl).selfStoryDisposable?.dispose()
                val service = target as StoryRevealServiceImpl
                service.selfStoryDisposable = null
                service.restartObserving()
                TraceSection.end("StoryRevealServiceImpl@ed27.observeSelfStoryUpdates\$2")
            }
            57 -> {
                TraceSection.begin("CommercePageTrackingServiceImpl@e6.monitorAppStatus\$1")
                if (t as Boolean) {
                    val service = target as CommercePageTrackingServiceImpl
                    service.isInBackground = true
                    service.backgroundStartTime = SystemClock.uptimeMillis()
                } else {
                    val service = target as CommercePageTrackingServiceImpl
                    service.isInBackground = false
                    service.backgroundDuration = SystemClock.uptimeMillis() - service.backgroundStartTime
                }
                TraceSection.end("CommercePageTrackingServiceImpl@e6.monitorAppStatus\$1")
            }
            58 -> {
                TraceSection.begin("MuteStripApiServiceImpl@f239.startMuteStrip\$2")
                val error = t as Throwable
                val callback = target as ((Any?) -> Any?)?
                if (callback != null) {
                    callback.invoke((error as? ApiException)?.errorMsg)
                }
                TraceSection.end("MuteStripApiServiceImpl@f239.startMuteStrip\$2")
            }
            59 -> {
                TraceSection.begin("EditorProGuideHelper@9235.checkIsTargetUser\$requestObservable\$1")
                val response = t as EditorProGuideTargetUserApi.FetchIsEpGuideTargetUserResponse
                if (response.status_code == 0 && response.isCCCreator != null) {
                    (target as (Any?) -> Any?).invoke(response.isCCCreator == true)
                } else {
                    (target as (Any?) -> Any?).invoke(false)
                }
                TraceSection.end("EditorProGuideHelper@9235.checkIsTargetUser\$requestObservable\$1")
            }
            60 -> {
                TraceSection.begin("EditorProGuideHelper@9235.checkIsTargetUser\$requestObservable\$2")
                (target as (Any?) -> Any?).invoke(false)
                TraceSection.end("EditorProGuideHelper@9235.checkIsTargetUser\$requestObservable\$2")
            }
            61 -> {
                TraceSection.begin("AgeGradServiceImpl@110c.getAgeGraduationPageUrl\$1")
                val response = t as NetworkBaseResponse?
                AgeGradServiceImpl.reportResult(target as AgeGradServiceImpl, true, response, null, 4)
                TraceSection.end("AgeGradServiceImpl@110c.getAgeGraduationPageUrl\$1")
            }
            62 -> {
                TraceSection.begin("AgeGradServiceImpl@110c.getAgeGraduationPageUrl\$2")
                val error = t as Throwable?
                AgeGradServiceImpl.reportResult(target as AgeGradServiceImpl, false, null, error, 2)
                TraceSection.end("AgeGradServiceImpl@110c.getAgeGraduationPageUrl\$2")
            }
            63 -> {
                TraceSection.begin("AgeGradServiceImpl@110c.getAgeGraduationPageUrl\$3")
                val response = t as AgeGraduationPageResponse?
                if (response != null && response.statusCode == 0) {
                    (target as (Any?, Any?) -> Any?).invoke(response.link, response.ageType)
                }
                TraceSection.end("AgeGradServiceImpl@110c.getAgeGraduationPageUrl\$3")
            }
            64 -> {
                TraceSection.begin("AgeGradServiceImpl@110c.updateAgeGradStatus\$1")
                val response = t as NetworkBaseResponse?
                AgeGradServiceImpl.reportResult(target as AgeGradServiceImpl, true, response, null, 4)
                TraceSection.end("AgeGradServiceImpl@110c.updateAgeGradStatus\$1")
            }
            65 -> {
                TraceSection.begin("AgeGradServiceImpl@110c.updateAgeGradStatus\$2")
                val error = t as Throwable?
                AgeGradServiceImpl.reportResult(target as AgeGradServiceImpl, false, null, error, 2)
                TraceSection.end("AgeGradServiceImpl@110c.updateAgeGradStatus\$2")
            }
            66 -> {
                TraceSection.begin("SuggestQuestionDataStore@b2ec.getSuggestQuestions\$disposable\$2")
                SuggestQuestionDataStore.isFetching = false
                (target as ((Any?) -> Any?)?)?.invoke(t)
                TraceSection.end("SuggestQuestionDataStore@b2ec.getSuggestQuestions\$disposable\$2")
            }
            67 -> {
                TraceSection.begin("AvatarCreateCanvasData@a4a2.createNewCanvas\$2")
                (target as (Any?) -> Any?).invoke(false)
                TraceSection.end("AvatarCreateCanvasData@a4a2.createNewCanvas\$2")
            }
            68 -> {
                TraceSection.begin("RequestData@ce40.getLegacyInfo\$1")
                (target as ResultCallback).invoke(true, null, t)
                TraceSection.end("RequestData@ce40.getLegacyInfo\$1")
            }
            69 -> {
                TraceSection.begin("RequestData@ce40.getLegacyInfo\$2")
                (target as ResultCallback).invoke(false, t, null)
                TraceSection.end("RequestData@ce40.getLegacyInfo\$2")
            }
            70 -> {
                TraceSection.begin("RequestData@ce40.getOtherUserInfo\$1")
                (target as ResultCallback).invoke(true, null, t)
                TraceSection.end("RequestData@ce40.getOtherUserInfo\$1")
            }
            71 -> {
                TraceSection.begin("RequestData@ce40.getOtherUserInfo\$2")
                (target as ResultCallback).invoke(false, t, null)
                TraceSection.end("RequestData@ce40.getOtherUserInfo\$2")
            }
            72 -> {
                TraceSection.begin("RequestData@ce40.getSelfUserInfo\$1")
                (target as ResultCallback).invoke(true, null, t)
                TraceSection.end("RequestData@ce40.getSelfUserInfo\$1")
            }
            73 -> {
                TraceSection.begin("RequestData@ce40.getSelfUserInfo\$2")
                (target as ResultCallback).invoke(false, t, null)
                TraceSection.end("RequestData@ce40.getSelfUserInfo\$2")
            }
            74 -> {
                TraceSection.begin("ExploreViewPagerComponent@6933.observerTopicPinTabState\$1")
                (target as ExploreViewPagerComponent).onTopicPinStateChanged(t as Boolean?)
                TraceSection.end("ExploreViewPagerComponent@6933.observerTopicPinTabState\$1")
            }
            75 -> {
                TraceSection.begin("PcsCourseVideoPlayerRepository@57.fetchVideos\$1\$1")
                val response = t as LiveBaseResponse<*>
                (target as (Any?) -> Any?).invoke((response.data as ListSMBCourseVideosResponse.Data).videoList)
                TraceSection.end("PcsCourseVideoPlayerRepository@57.fetchVideos\$1\$1")
            }
            76 -> {
                TraceSection.begin("PcsCourseVideoPlayerRepository@57.fetchVideos\$1\$2")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("PcsCourseVideoPlayerRepository@57.fetchVideos\$1\$2")
            }
            77 -> {
                TraceSection.begin("QuickQuestionPinCardBehavior@62d7.clickClose\$1\$2")
                (target as ((Any?) -> Any?)?)?.invoke(false)
                TraceSection.end("QuickQuestionPinCardBehavior@62d7.clickClose\$1\$2")
            }
            78 -> {
                TraceSection.begin("AddFeedVideoToMixHelper@fc03.getFirstMixList\$result\$2")
                val callback = target as MixCountCallback
                val response = MixListCache.cachedResponse
                val size = response?.mixList?.size ?: 0
                callback.onMixCount(size, false)
                TraceSection.end("AddFeedVideoToMixHelper@fc03.getFirstMixList\$result\$2")
            }
            79 -> {
                TraceSection.begin("AddFeedVideoToMixHelper@fc03.getMixListNumber\$result\$2")
                val callback = target as MixListNumberCallback
                val response = MixListCache.cachedResponse
                (callback as MixListNumberReceiver).onMixList(false, response)
                TraceSection.end("AddFeedVideoToMixHelper@fc03.getMixListNumber\$result\$2")
            }
            80 -> {
                TraceSection.begin("AddServicePluginAnchorActivity@a4d7.proceedAddAnchor\$1")
                val response = t as ServicePluginBindingCreateResponse
                val isBindingCreated = response.isBindingCreated
                if (isBindingCreated != null) {
                    val activity = target as AddServicePluginAnchorActivity
                    if (isBindingCreated) {
                        activity.finish()
                    }
                }
                (target as AddServicePluginAnchorActivity).submitButton?.setLoading(false)
                if (response.code != 0) {
                    val message = response.message
                    if (message != null) {
                        val toast = ToastBuilder(target as AddServicePluginAnchorActivity)
                        toast.text(message)
                        toast.show()
                    }
                }
                TraceSection.end("AddServicePluginAnchorActivity@a4d7.proceedAddAnchor\$1")
            }
            81 -> {
                TraceSection.begin("AddServicePluginAnchorActivity@a4d7.proceedAddAnchor\$2")
                val error = t as Throwable
                (target as AddServicePluginAnchorActivity).submitButton?.setLoading(false)
                if (error.message != null) {
                    val toast = ToastBuilder(target as AddServicePluginAnchorActivity)
                    toast.textRes(R.string.squ)
                    toast.show()
                }
                TraceSection.end("AddServicePluginAnchorActivity@a4d7.proceedAddAnchor\$2")
            }
            82 -> {
                TraceSection.begin("RepostFeedDetailViewModel@279b.markAwemeListRead\$1")
                TraceSection.end("RepostFeedDetailViewModel@279b.markAwemeListRead\$1")
            }
            83 -> {
                TraceSection.begin("RepostFeedViewModel@b1b9.markAwemeListRead\$1")
                TraceSection.end("RepostFeedViewModel@b1b9.markAwemeListRead\$1")
            }
            84 -> {
                TraceSection.begin("RechargeTaskPanel@913a.observeState\$2")
                (target as RechargeTaskPanel).close(1)
                TraceSection.end("RechargeTaskPanel@913a.observeState\$2")
            }
            85 -> {
                TraceSection.begin("PagingStickerSource@7062.dealCategoricalStickers\$1")
                val triple = t as Triple<*, *, *>
                when (triple.third) {
                    is StickerLoadingState -> Unit
                    is StickerSuccessState -> {
                        val payload = (triple.third as StickerLoadState).payload
                        if (payload is CategoryEffectModel) {
                            val model = payload
                            val source = target as PagingStickerSource
                            source.applyCollectEffects(model.collectEffects)
                            source.applyBindEffects(model.bindEffects)
                            val effectsByCategory = source.effectsByCategory
                            if (effectsByCategory.containsKey(model.categoryKey) &&
                                model.categoryKey != "sticker_category:favorite"
                            ) {
                                val cached = requireNotNull(effectsByCategory[model.categoryKey])
                                val merged = ArrayList<Effect>(cached)
                                merged.addAll(model.effects)
                                effectsByCategory.put(model.categoryKey, merged.distinctBy { it.effectId })
                            } else {
                                effectsByCategory.put(model.categoryKey, model.effects)
                            }
                            CoroutineLauncher.launch(
                                source.pagingScope(), null, null, PagingCategoryEffectsJob(source, model, null), 3
                            )
                        }
                    }
                    is StickerErrorState -> {
                        val data = (target as PagingStickerSource).categoryStateData(triple.second as String)
                        val payload = (triple.third as StickerLoadState).payload
                        (data as MutableLiveData<Any?>).value = DataResult.failure(payload as? Throwable)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                TraceSection.end("PagingStickerSource@7062.dealCategoricalStickers\$1")
            }
            86 -> {
                TraceSection.begin("OrderSubmitRepository@9af5.fetchBillInfo\$2\$1")
                (target as Continuation<Any?>).resume(t)
                TraceSection.end("OrderSubmitRepository@9af5.fetchBillInfo\$2\$1")
            }
            87 -> {
                TraceSection.begin("OrderSubmitRepository@9af5.fetchBillInfo\$2\$2")
                val error = t as Throwable
                (target as Continuation<Any?>).resumeWith(Result.failure(error))
                TraceSection.end("OrderSubmitRepository@9af5.fetchBillInfo\$2\$2")
            }
            88 -> {
                TraceSection.begin("CreatorCaptionEditViewModel@caba.submitCaptions\$1\$disposable\$2")
                val error = t as Throwable
                if (error is ApiException) {
                    (target as (Any?) -> Any?).invoke(error.errorMsg)
                }
                TraceSection.end("CreatorCaptionEditViewModel@caba.submitCaptions\$1\$disposable\$2")
            }
            89 -> {
                TraceSection.begin("CreatorCaptionEditViewModel@caba.turnOnCaption\$1")
                (target as () -> Any?).invoke()
                TraceSection.end("CreatorCaptionEditViewModel@caba.turnOnCaption\$1")
            }
            90 -> {
                TraceSection.begin("CreatorCaptionEditViewModel@caba.turnOnCaption\$2")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("CreatorCaptionEditViewModel@caba.turnOnCaption\$2")
            }
            91 -> {
                TraceSection.begin("MixVideosViewModel@67cc.doLoadMoreOnPowerList\$2")
                val error = t as Throwable
                (target as Continuation<Any?>).resume(LoadError(Exception(error.message)))
                TraceSection.end("MixVideosViewModel@67cc.doLoadMoreOnPowerList\$2")
            }
            92 -> {
                TraceSection.begin("MixVideosManageViewModel@b10d.doLoadMore\$result\$2")
                val error = t as Throwable
                (target as Continuation<Any?>).resume(LoadError(error as Exception))
                TraceSection.end("MixVideosManageViewModel@b10d.doLoadMore\$result\$2")
            }
            93 -> {
                TraceSection.begin("MixVideosManageViewModel@b10d.doRefresh\$result\$2")
                val error = t as Throwable
                (target as Continuation<Any?>).resume(LoadError(error as Exception))
                TraceSection.end("MixVideosManageViewModel@b10d.doRefresh\$result\$2")
            }
            94 -> {
                TraceSection.begin("DefaultStickerSource@cf79.<init>\$2")
                val categoryData = (target as DefaultStickerSource).categoryDataMap.value as Map<*, *>
                val models = ArrayList<Any?>(categoryData.size)
                for (entry in categoryData.entries) {
                    val result = (entry.value as LiveData<*>).value as DataResult<*>?
                    models.add(result?.data)
                }
                val source = target as DefaultStickerSource
                for (item in models) {
                    val model = item as CategoryEffectModel?
                    if (model != null) {
                        CoroutineLauncher.launch(
                            source.coroutineScope(), null, null, RefreshCategoryEffectsJob(source, model, null), 3
                        )
                    }
                }
                if (FullWidthHorizontalCarouselBackgroundEffectFilteringConfig.isEnabled()) {
                    CoroutineLauncher.launch(source.coroutineScope(), null, null, FilteredHorizontalEffectsJob(source, null), 3)
                } else {
                    val horizontalData = source.horizontalEffectsData.value as MutableLiveData<Any?>
                    val result = horizontalData.value as DataResult<Any?>?
                    if (result != null && result.status == DataStatus.SUCCESS) {
                        var filteredModel: Any? = null
                        val model = result.data as HorizontalEffectsModel?
                        if (model != null) {
                            val trending = DefaultStickerSource.filterEffects(source, model.trending_effects)
                            val favoriteEffects = model.favorite_effects
                            val favorite = if (favoriteEffects != null) DefaultStickerSource.filterEffects(source, favoriteEffects) else null
                            val recentEffects = model.recent_effects
                            val recent = if (recentEffects != null) DefaultStickerSource.filterEffects(source, recentEffects) else null
                            val insertEffects = model.insert_effects
                            val insert = if (insertEffects != null) DefaultStickerSource.filterEffects(source, insertEffects) else null
                            filteredModel = model.copy(
                                trending, favorite, recent, insert, model.url_prefix, model.from_cache, model.logId
                            )
                        }
                        if (filteredModel != result.data) {
                            EffectLogger.info(
                                LogModule.STICKER,
                                "StickerSource",
                                StringBuilderPool.release(
                                    StringBuilderPool.acquire().append("refreshHorizontalEffectsWhenFilterChange, dataStatus = ")
                                        .append(result.status)
                                ),
                            )
                            result.data = filteredModel
                            horizontalData.value = result
                        }
                    }
                }
                TraceSection.end("DefaultStickerSource@cf79.<init>\$2")
            }
            95 -> {
                TraceSection.begin("DefaultStickerSource@cf79.<init>\$3")
                val pair = t as Pair<*, *>
                val panel = (pair.first as Number).toInt()
                (pair.second as Number).toInt()
                if (panel == 0) {
                    CoroutineLauncher.launch(
                        (target as DefaultStickerSource).coroutineScope(), null, null,
                        ReloadPanelJob(target as DefaultStickerSource, null), 3
                    )
                }
                TraceSection.end("DefaultStickerSource@cf79.<init>\$3")
            }
            96 -> {
                TraceSection.begin("DefaultStickerSource@cf79.dealCategoricalStickers\$2")
                val triple = t as Triple<*, *, *>
                val panel = (triple.first as Number).toInt()
                val key = triple.second as String
                val result = triple.third as DataResult<*>
                val model = result.data as CategoryEffectModel?
                if (model != null) {
                    val source = target as DefaultStickerSource
                    source.updateCollectEffects(model.collectEffects)
                    source.updateBindEffects(model.bindEffects)
                    source.categoryEffects.put(model.categoryKey, model.effects ?: emptyList())
                    val indexData = source.categoryIndexData as LinkedHashMap<String, MutableLiveData<Int>>
                    indexData.getOrPut(key) { MutableLiveData() }.value = panel
                    CoroutineLauncher.launch(source.coroutineScope(), null, null, CategoryEffectsJob(source, model, null), 3)
                } else {
                    ((target as DefaultStickerSource).categoryLiveData(key) as MutableLiveData<Any?>).value = result
                }
                TraceSection.end("DefaultStickerSource@cf79.dealCategoricalStickers\$2")
            }
            97 -> {
                TraceSection.begin("DefaultStickerRepository@bad7.<init>\$1")
                val filterVersion = (target as DefaultStickerRepository).filterVersion
                filterVersion.value = (filterVersion.value as Number).toInt() + 1
                TraceSection.end("DefaultStickerRepository@bad7.<init>\$1")
            }
            98 -> {
                TraceSection.begin("DefaultStickerSource@cf79.dealCategoryEffectsOperate\$1")
                val operation = t as CategoryEffectsOperation?
                if (operation != null) {
                    val source = target as DefaultStickerSource
                    val models = StickerSourceExt.categoryModels(source)
                    val model = models[operation.categoryKey()]
                    if (model != null) {
                        CoroutineLauncher.launch(
                            source.coroutineScope(), null, null, ApplyCategoryOperationJob(operation, source, model, null), 3
                        )
                    }
                }
                TraceSection.end("DefaultStickerSource@cf79.dealCategoryEffectsOperate\$1")
            }
            99 -> {
                TraceSection.begin("DefaultStickerRepository@bad7.legacyFetchHorizontalEffectsData\$2")
                (target as DefaultStickerRepository).horizontalStateSubject.onNext(StickerLoadingState(0))
                TraceSection.end("DefaultStickerRepository@bad7.legacyFetchHorizontalEffectsData\$2")
            }
            100 -> {
                TraceSection.begin("DefaultStickerSource@cf79.dealHorizontalEffects\$2")
                val result = t as DataResult<*>
                EffectLogger.debug(
                    LogModule.STICKER,
                    "effect_request_chine_tag",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("dealHorizontalEffects, response = ").append(result.data)),
                )
                if (FullWidthHorizontalCarouselBackgroundEffectFilteringConfig.isEnabled()) {
                    CoroutineLauncher.launch(
                        (target as DefaultStickerSource).coroutineScope(), null, null,
                        HorizontalEffectsJob(target as DefaultStickerSource, result, null), 3
                    )
                } else {
                    (target as DefaultStickerSource).saveHorizontalEffects(result)
                    ((target as DefaultStickerSource).horizontalEffectsData.value as MutableLiveData<Any?>).value = result
                }
                TraceSection.end("DefaultStickerSource@cf79.dealHorizontalEffects\$2")
            }
            101 -> {
                TraceSection.begin("DefaultStickerSource@cf79.dealHotStickers\$2")
                val result = t as DataResult<*>
                val response = result.data as FetchHotEffectResponse?
                if (response != null) {
                    val source = target as DefaultStickerSource
                    CoroutineLauncher.launch(source.coroutineScope(), null, null, HotStickersJob(response, source, result, null), 3)
                } else {
                    ((target as DefaultStickerSource).hotEffectsData.value as MutableLiveData<Any?>).value = result
                }
                TraceSection.end("DefaultStickerSource@cf79.dealHotStickers\$2")
            }
            102 -> {
                TraceSection.begin("DefaultStickerSource@cf79.dealImageStickers\$2")
                val result = t as DataResult<*>
                if (result.data != null) {
                    ((target as DefaultStickerSource).imageStickersData.value as MutableLiveData<Any?>).value = result
                } else {
                    ((target as DefaultStickerSource).imageStickersData.value as MutableLiveData<Any?>).value = result
                }
                TraceSection.end("DefaultStickerSource@cf79.dealImageStickers\$2")
            }
            103 -> {
                TraceSection.begin("DefaultStickerSource@cf79.dealPanelInfo\$2")
                val pair = t as Pair<*, *>
                val panel = (pair.first as Number).toInt()
                val result = pair.second as DataResult<*>
                val model = result.data as PanelInfoModel?
                if (model != null) {
                    val source = target as DefaultStickerSource
                    source.propInfoData?.setReceivePanelInfoTime1(System.currentTimeMillis())
                    if (StickerTagFilterSetting.isEnabled() && !EffectLabelStore.blockedCategoryKeys(panel).isEmpty()) {
                        // Drops the categories blocked for this panel; the per-panel tag config is built once and cached.
                        val filtered = model.categoryList.filter { category ->
                            val key = category.key
                            if (panel != 0) {
                                val cache = CategoryTagFilter.filterCache
                                var config = cache[panel]
                                if (config == null) {
                                    val labelRequest = EffectLabelStore.labelRequest(panel)
                                    val blockedKeys = EffectLabelStore.blockedCategoryKeys(panel)
                                    val v1Tags = labelRequest?.v1Tags?.let { CollectionUtils.toSet(it) } ?: emptySet()
                                    val v2Tags = labelRequest?.v2Tags?.let { CollectionUtils.toSet(it) } ?: emptySet()
                                    val platformTags = labelRequest?.platformTags?.let { CollectionUtils.toSet(it) } ?: emptySet()
                                    config = CategoryTagConfig(v1Tags, v2Tags, platformTags, CollectionUtils.toSet(blockedKeys))
                                    cache.put(panel, config)
                                }
                                !config.blockedKeys.contains(key)
                            } else {
                                !EffectLabelStore.blockedCategoryKeys(panel).contains(key)
                            }
                        }
                        model.categoryList = filtered
                    }
                    val categories = source.categories as ArrayList<Any?>
                    categories.clear()
                    categories.addAll(model.categoryList)
                    val categoryEffectModel = model.categoryEffectModel
                    if (categoryEffectModel != null) {
                        val categoryKey = categoryEffectModel.categoryKey
                        if (categoryKey != null) {
                            val indexData = source.categoryIndexData as LinkedHashMap<String, MutableLiveData<Int>>
                            indexData.getOrPut(categoryKey) { MutableLiveData() }.value = panel
                        }
                    }
                    CoroutineLauncher.launch(source.coroutineScope(), null, null, PanelInfoJob(model, source, panel, result, null), 3)
                } else {
                    val source = target as DefaultStickerSource
                    source.propInfoData?.setReceivePanelInfoTime1(System.currentTimeMillis())
                    source.selectedPanel.value = panel
                    (source.panelInfoData.value as MutableLiveData<Any?>).value = result
                    val key = source.pendingCategoryKey
                    if (StringChecks.isNotEmpty(key) && key != null) {
                        val data = source.categoryLiveData(key) as MutableLiveData<Any?>
                        val status = result.status
                        val categoryResult = if (status != null) {
                            when (status) {
                                DataStatus.ERROR -> DataResult.failure(result.throwable)
                                else -> DataResult.empty()
                            }
                        } else {
                            DataResult.empty()
                        }
                        data.value = categoryResult
                        val indexData = source.categoryIndexData as LinkedHashMap<String, MutableLiveData<Int>>
                        indexData.getOrPut(key) { MutableLiveData() }.value = panel
                    }
                }
                TraceSection.end("DefaultStickerSource@cf79.dealPanelInfo\$2")
            }
            104 -> {
                TraceSection.begin("DefaultStickerSource@cf79.dealRecommendSearchWords\$2")
                val result = t as DataResult<*>
                if (result.data != null) {
                    val source = target as DefaultStickerSource
                    CoroutineLauncher.launch(source.coroutineScope(), null, null, RecommendSearchWordsJob(source, result, null), 3)
                } else {
                    ((target as DefaultStickerSource).recommendSearchWordsData.value as MutableLiveData<Any?>).value = result
                }
                TraceSection.end("DefaultStickerSource@cf79.dealRecommendSearchWords\$2")
            }
            105 -> {
                TraceSection.begin("DefaultStickerSource@cf79.dealSearchStickers\$2")
                val pair = t as Pair<*, *>
                val panel = (pair.first as Number).toInt()
                val result = pair.second as DataResult<*>
                val response = result.data as SearchEffectResponseV2?
                if (response != null) {
                    val source = target as DefaultStickerSource
                    CoroutineLauncher.launch(
                        source.coroutineScope(), null, null, SearchStickersJob(response, source, panel, result, null), 3
                    )
                } else {
                    ((target as DefaultStickerSource).searchStickersData.value as MutableLiveData<Any?>).value = result
                }
                TraceSection.end("DefaultStickerSource@cf79.dealSearchStickers\$2")
            }
            106 -> {
                TraceSection.begin("DefaultStickerSource@cf79.dealSeverFilteredEffects\$1")
                val pair = t as Pair<*, *>
                val first = pair.first as String
                val second = pair.second
                if (first.length > 0) {
                    ((target as DefaultStickerSource).serverFilteredEffects as HashMap<String, Any?>).put(first, second)
                }
                TraceSection.end("DefaultStickerSource@cf79.dealSeverFilteredEffects\$1")
            }
            107 -> {
                TraceSection.begin("DefaultStickerSource@cf79.<init>\$1")
                val event = t as StickerSourceEvent?
                CoroutineLauncher.launch(
                    (target as DefaultStickerSource).coroutineScope(), null, null,
                    StickerEventJob(target as DefaultStickerSource, event, null), 3
                )
                TraceSection.end("DefaultStickerSource@cf79.<init>\$1")
            }
            108 -> {
                TraceSection.begin("ToolbarGiftBehaviorKt@5cb9.sam\$io_reactivex_functions_Consumer\$0")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("ToolbarGiftBehaviorKt@5cb9.sam\$io_reactivex_functions_Consumer\$0")
            }
            109 -> {
                TraceSection.begin("VideoCaptionMentionRemoteSearchChunk@558a.subscribeToSearch\$1")
                (target as MentionRemoteSearchChunk).keyword = t as String?
                ((target as MentionRemoteSearchChunk).pageSource.value as PowerPageSource).operator.refresh()
                TraceSection.end("VideoCaptionMentionRemoteSearchChunk@558a.subscribeToSearch\$1")
            }
            110 -> {
                TraceSection.begin("PoiMapModePageVM@49e4.updateCollectStatusToServer\$1\$1")
                val response = t as BaseResponse?
                if (response != null && response.status_code == 0) {
                    EventBus.post(target as PoiCollectStatusEvent)
                }
                TraceSection.end("PoiMapModePageVM@49e4.updateCollectStatusToServer\$1\$1")
            }
            111 -> {
                TraceSection.begin("LiveReplayVideoClipActivity@182e.tryShowTemplateView\$2")
                ViewHelper.setVisibility(target as LoadingButton, 8)
                TraceSection.end("LiveReplayVideoClipActivity@182e.tryShowTemplateView\$2")
            }
            112 -> {
                TraceSection.begin("PcsCourseManageVM@778d.refreshVideo\$1")
                val detail = t as CourseDetailResult?
                val viewModel = target as PcsCourseManageVM
                viewModel.setState(AwS361S0200000_2(detail, viewModel, 186))
                TraceSection.end("PcsCourseManageVM@778d.refreshVideo\$1")
            }
            113 -> {
                TraceSection.begin("FollowingRelationRepository@f3ac.<init>\$5")
                DebugLog.log(
                    (target as FollowingRelationRepository).tag,
                    StringBuilderPool.release(StringBuilderPool.acquire().append("subscribe failed ").append(t)),
                )
                TraceSection.end("FollowingRelationRepository@f3ac.<init>\$5")
            }
            114 -> {
                TraceSection.begin("IMContactShareUtils@b101.subscribeBackgroundSwitch\$1")
                (target as () -> Any?).invoke()
                TraceSection.end("IMContactShareUtils@b101.subscribeBackgroundSwitch\$1")
            }
            115 -> {
                TraceSection.begin("EmailLoginFragment@e10f.checkIfUserNameExists\$1")
                (target as () -> Any?).invoke()
                TraceSection.end("EmailLoginFragment@e10f.checkIfUserNameExists\$1")
            }
            116 -> {
                TraceSection.begin("PlayListViewHolder@2393.profileScenarioLoadMore\$result\$2")
                val error = t as Throwable
                (target as Continuation<Any?>).resume(LoadError(Exception(error.message)))
                TraceSection.end("PlayListViewHolder@2393.profileScenarioLoadMore\$result\$2")
            }
            117 -> {
                TraceSection.begin("PlayListViewHolder@2393.searchScenarioLoadMore\$result\$2")
                val error = t as Throwable
                (target as Continuation<Any?>).resume(LoadError(Exception(error.message)))
                TraceSection.end("PlayListViewHolder@2393.searchScenarioLoadMore\$result\$2")
            }
            118 -> {
                TraceSection.begin("TimerManager@b0e6.startRemoveMaskUiTimer\$disposable\$1")
                (target as () -> Any?).invoke()
                TraceSection.end("TimerManager@b0e6.startRemoveMaskUiTimer\$disposable\$1")
            }
            119 -> {
                TraceSection.begin("PlaylistCreateRepo@1760.createPlaylist\$2")
                (target as ((Any?) -> Any?)?)?.invoke(t)
                TraceSection.end("PlaylistCreateRepo@1760.createPlaylist\$2")
            }
            120 -> {
                TraceSection.begin("KidsAwemeGridViewModel@8f07.loadMore\$2")
                (target as KidsAwemeGridViewModel).isLoading = false
                TraceSection.end("KidsAwemeGridViewModel@8f07.loadMore\$2")
            }
            121 -> {
                TraceSection.begin("KidsAwemeGridViewModel@8f07.loadMore\$3")
                val data = t as Pair<List<*>, Int>
                if (data.first.isEmpty()) {
                    (target as KidsAwemeGridViewModel).loadMoreState.postValue(-1)
                } else {
                    (target as KidsAwemeGridViewModel).loadMoreState.postValue(0)
                    val list = ArrayList<Any>()
                    list.addAll((target as KidsAwemeGridViewModel).awemeList.value ?: emptyList<Any>())
                    list.addAll(data.first)
                    (target as KidsAwemeGridViewModel).awemeList.postValue(list)
                }
                TraceSection.end("KidsAwemeGridViewModel@8f07.loadMore\$3")
            }
            122 -> {
                TraceSection.begin("KidsAwemeGridViewModel@8f07.loadMore\$4")
                (target as KidsAwemeGridViewModel).loadMoreState.postValue(-2)
                TraceSection.end("KidsAwemeGridViewModel@8f07.loadMore\$4")
            }
            123 -> {
                TraceSection.begin("KidsAwemeGridViewModel@8f07.refresh\$2")
                (target as KidsAwemeGridViewModel).isLoading = false
                TraceSection.end("KidsAwemeGridViewModel@8f07.refresh\$2")
            }
            124 -> {
                TraceSection.begin("KidsAwemeGridViewModel@8f07.refresh\$3")
                val data = t as Pair<List<*>, Int>
                (target as KidsAwemeGridViewModel).refreshState.postValue(data.second)
                if (data.second == 0) {
                    if (data.first.isEmpty()) {
                        (target as KidsAwemeGridViewModel).refreshState.postValue(-1)
                    } else {
                        (target as KidsAwemeGridViewModel).awemeList.postValue(ArrayList(data.first))
                    }
                }
                TraceSection.end("KidsAwemeGridViewModel@8f07.refresh\$3")
            }
            125 -> {
                TraceSection.begin("KidsAwemeGridViewModel@8f07.refresh\$4")
                (target as KidsAwemeGridViewModel).refreshState.postValue(-2)
                TraceSection.end("KidsAwemeGridViewModel@8f07.refresh\$4")
            }
            126 -> {
                TraceSection.begin("GeckoGlobalInitTask@32bd.doInBackground\$background\$1")
                if (t as Boolean) {
                    CoroutineLauncher.launch((target as GeckoGlobalInitTask).scope.value, null, null, GeckoInitJob(null), 3)
                }
                TraceSection.end("GeckoGlobalInitTask@32bd.doInBackground\$background\$1")
            }
            127 -> {
                TraceSection.begin("WorkBenchRepository@a4d7._operator\$1\$performActionRequest\$1")
                (target as () -> Any?).invoke()
                TraceSection.end("WorkBenchRepository@a4d7._operator\$1\$performActionRequest\$1")
            }
            128 -> {
                TraceSection.begin("WorkBenchRepository@a4d7._operator\$1\$performActionRequest\$2")
                (target as () -> Any?).invoke()
                TraceSection.end("WorkBenchRepository@a4d7._operator\$1\$performActionRequest\$2")
            }
            129 -> {
                TraceSection.begin("TeamPairSoloLiveCountDownTimerImpl@c060.start\$3")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("TeamPairSoloLiveCountDownTimerImpl@c060.start\$3")
            }
            130 -> {
                TraceSection.begin("AIChooseMusicManager@73c4.cancelAndReSubmitAIMusicUploadTasksWhenImagesChanged\$1\$1")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("AIChooseMusicManager@73c4.cancelAndReSubmitAIMusicUploadTasksWhenImagesChanged\$1\$1")
            }
            131 -> {
                TraceSection.begin("MultiGuestAsGuestModeratorManageDialog@daf7.addObserver\$7")
                (target as MultiGuestAsGuestModeratorManageDialog).dismissDialog()
                TraceSection.end("MultiGuestAsGuestModeratorManageDialog@daf7.addObserver\$7")
            }
            132 -> {
                TraceSection.begin("VideoQuickCommentTriggerAssemHost@cc0e.register\$1")
                val pair = t as Pair<*, *>
                (target as (Any?, Any?) -> Any?).invoke(pair.first, pair.second)
                TraceSection.end("VideoQuickCommentTriggerAssemHost@cc0e.register\$1")
            }
            133 -> {
                TraceSection.begin("PcsCourseMusicPeelVM@eb1.fetchAweme\$3")
                val response = t as LiveBaseResponse<*>
                val state = CourseVideoState(CollectionUtils.toList((response.data as ListSMBCourseVideosResponse.Data).videoList))
                if (state.currentVideo() != null) {
                    (target as PcsCourseMusicPeelVM).setState(AwS564S0100000_2(state, 562))
                } else {
                    (target as PcsCourseMusicPeelVM).setState(AFwS219S0000000_2.`get$arr$`(765))
                }
                TraceSection.end("PcsCourseMusicPeelVM@eb1.fetchAweme\$3")
            }
            134 -> {
                TraceSection.begin("PcsCourseMusicPeelVM@eb1.fetchAweme\$4")
                (target as PcsCourseMusicPeelVM).setState(AFwS219S0000000_2.`get$arr$`(766))
                TraceSection.end("PcsCourseMusicPeelVM@eb1.fetchAweme\$4")
            }
            135 -> {
                TraceSection.begin("LoginMethodsRepository@22bc.saveOIDCTokenAsync\$disposable\$3")
                (target as ((Any?) -> Any?)?)?.invoke(-1)
                TraceSection.end("LoginMethodsRepository@22bc.saveOIDCTokenAsync\$disposable\$3")
            }
            136 -> {
                TraceSection.begin("LiveGameMsgView2@4005.<init>\$2")
                val text = t as String?
                (target as LiveGameMsgView).tvCountLikeFromXml.setText("" + text)
                TraceSection.end("LiveGameMsgView2@4005.<init>\$2")
            }
            137 -> {
                TraceSection.begin("PoiVerticalInfiniteYmalAssem@1537.loadMoreYmal\$3")
                val error = t as Throwable
                val exception = error as? Exception ?: IllegalStateException("loadMoreYmal error")
                (target as Continuation<Any?>).resume(LoadError(exception))
                TraceSection.end("PoiVerticalInfiniteYmalAssem@1537.loadMoreYmal\$3")
            }
            138 -> {
                TraceSection.begin("AigcWallpaperAnchorViewModel@1228.updateAnchorPanelSettings\$result\$1")
                (target as (() -> Any?)?)?.invoke()
                TraceSection.end("AigcWallpaperAnchorViewModel@1228.updateAnchorPanelSettings\$result\$1")
            }
            139 -> {
                TraceSection.begin("AigcWallpaperGuestViewModel@bde9.startInviteCountDown\$2")
                val remaining = t as Long
                if (remaining <= 0L) {
                    val viewModel = target as AigcWallpaperGuestViewModel
                    viewModel.inviteCountDownDisposable?.dispose()
                    viewModel.inviteCountDownDisposable = null
                    val scope = viewModel.viewModelScope
                    val dispatcher = DispatcherConfig.current
                    CoroutineLauncher.launch(scope, DispatcherHolder.dispatcher, null, InviteCountDownFinishJob(viewModel, null), 2)
                } else {
                    val viewModel = target as AigcWallpaperGuestViewModel
                    val scope = viewModel.viewModelScope
                    val dispatcher = DispatcherConfig.current
                    CoroutineLauncher.launch(
                        scope, DispatcherHolder.dispatcher, null, InviteCountDownTickJob(viewModel, remaining, null), 2
                    )
                }
                TraceSection.end("AigcWallpaperGuestViewModel@bde9.startInviteCountDown\$2")
            }
            140 -> {
                TraceSection.begin("BroadcastPollCountdownUtil@43c8.endPoll\$3")
                (target as ((Any?) -> Any?)?)?.invoke(false)
                TraceSection.end("BroadcastPollCountdownUtil@43c8.endPoll\$3")
            }
            141 -> {
                TraceSection.begin("RepostDislikeGidsService@3220.insertEntities\$dis\$2")
                TraceSection.end("RepostDislikeGidsService@3220.insertEntities\$dis\$2")
            }
            142 -> {
                TraceSection.begin("ProfileFunctionApiHelper@fba8.recordSemiClick\$1")
                (target as ResultCallback).invoke(true, null, t)
                TraceSection.end("ProfileFunctionApiHelper@fba8.recordSemiClick\$1")
            }
            143 -> {
                TraceSection.begin("ProfileFunctionApiHelper@fba8.recordSemiClick\$2")
                (target as ResultCallback).invoke(false, t, null)
                TraceSection.end("ProfileFunctionApiHelper@fba8.recordSemiClick\$2")
            }
            144 -> {
                TraceSection.begin("PrivacyUnifiedConfigDataManager@d221.fetchUnifiedConfigs\$2")
                (target as ((Any?) -> Any?)?)?.invoke(t)
                TraceSection.end("PrivacyUnifiedConfigDataManager@d221.fetchUnifiedConfigs\$2")
            }
            145 -> {
                val callback = target as () -> Any?
                TraceSection.begin("WalletService@76b8.handleExchangeSuccess\$1L")
                callback.invoke()
                TraceSection.end("WalletService@76b8.handleExchangeSuccess\$1L")
            }
            146 -> {
                TraceSection.begin("SeriesPaymentServiceImpl@a944.requestRefund\$3")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("SeriesPaymentServiceImpl@a944.requestRefund\$3")
            }
            147 -> {
                TraceSection.begin("GameDrawerCategoryMixedAssem@5cbe.setSmallViewHolderCallback\$1")
                val ability: IFragmentVisibleAbility? = AbilityResolver.find(
                    AbilityResolver.abilityOwner(target as GameDrawerCategoryMixedAssem),
                    IFragmentVisibleAbility::class.java,
                    null,
                )
                ability?.notifyVisible()
                TraceSection.end("GameDrawerCategoryMixedAssem@5cbe.setSmallViewHolderCallback\$1")
            }
            148 -> {
                TraceSection.begin("MultiCoHostSearchPresenter@ec83.fetchExpandListData\$2")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("MultiCoHostSearchPresenter@ec83.fetchExpandListData\$2")
            }
            149 -> {
                TraceSection.begin("MiniDramaNetworkApiServiceImpl@2a59.reportSeriesFavoriteAction\$4")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("MiniDramaNetworkApiServiceImpl@2a59.reportSeriesFavoriteAction\$4")
            }
            150 -> {
                TraceSection.begin("UploadVidServiceKt@47fd.sam\$io_reactivex_functions_Consumer\$0")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("UploadVidServiceKt@47fd.sam\$io_reactivex_functions_Consumer\$0")
            }
            151 -> {
                TraceSection.begin("OneClickLoginService@601d.cloudTokenLogin\$disposable\$2")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("OneClickLoginService@601d.cloudTokenLogin\$disposable\$2")
            }
            152 -> {
                TraceSection.begin("NewsAnchorPublishRepo@bd0e.requestLinkVerify\$1")
                (target as () -> Any?).invoke()
                TraceSection.end("NewsAnchorPublishRepo@bd0e.requestLinkVerify\$1")
            }
            153 -> {
                TraceSection.begin("NewsAnchorPublishRepo@bd0e.requestTitleVerify\$3")
                (target as () -> Any?).invoke()
                TraceSection.end("NewsAnchorPublishRepo@bd0e.requestTitleVerify\$3")
            }
            154 -> {
                TraceSection.begin("OclDataRepository@a36f.loadLoginMethodsAsyncNew\$4")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("OclDataRepository@a36f.loadLoginMethodsAsyncNew\$4")
            }
            155 -> {
                TraceSection.begin("OclDataRepository@a36f.loadLoginMethodsAsync\$4")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("OclDataRepository@a36f.loadLoginMethodsAsync\$4")
            }
            156 -> {
                TraceSection.begin("PreviewDialogHelperKt@1da5.showBlockedDialog\$2")
                val error = t as Throwable
                ErrorHandler.handle(target as Context, error)
                TraceSection.end("PreviewDialogHelperKt@1da5.showBlockedDialog\$2")
            }
            157 -> {
                TraceSection.begin("PoiMapDetailPageVM@b8ac.updateCollectStatusToServer\$1\$1")
                val response = t as BaseResponse?
                if (response != null && response.status_code == 0) {
                    EventBus.post(target as PoiCollectStatusEvent)
                }
                TraceSection.end("PoiMapDetailPageVM@b8ac.updateCollectStatusToServer\$1\$1")
            }
            158 -> {
                TraceSection.begin("UnsubscribeSettingViewModel@ea07.performActionRequest\$1")
                (target as () -> Any?).invoke()
                TraceSection.end("UnsubscribeSettingViewModel@ea07.performActionRequest\$1")
            }
            159 -> {
                TraceSection.begin("UnsubscribeSettingViewModel@ea07.performActionRequest\$2")
                (target as () -> Any?).invoke()
                TraceSection.end("UnsubscribeSettingViewModel@ea07.performActionRequest\$2")
            }
            160 -> {
                TraceSection.begin("BaseInfoStickerTabListView@287c.bindListView\$1")
                val pair = t as Pair<*, *>
                val item = pair.first
                val position = (pair.second as Number).toInt()
                val tabList = target as InfoStickerTabListView
                val size = (tabList.tabGroups as ArrayList<*>).size
                // Selects the first tab whose running item count reaches the position and that holds the item.
                var count = 0
                for (index in 0 until size) {
                    val group = ListProtector.get(tabList.tabGroups, index) as Pair<*, *>
                    val tab = group.first
                    val items = group.second as List<*>
                    count += items.size
                    if (count >= position && items.contains(item)) {
                        tabList.selectTab(tab, false)
                        break
                    }
                }
                TraceSection.end("BaseInfoStickerTabListView@287c.bindListView\$1")
            }
            161 -> {
                TraceSection.begin("BaseInfoStickerTabListView@287c.bindListView\$2")
                val tabs = t as List<*>?
                (target as InfoStickerTabListView).updateTabs(tabs)
                TraceSection.end("BaseInfoStickerTabListView@287c.bindListView\$2")
            }
            162 -> {
                if (t as Boolean) {
                    val controller = target as TimedJobController
                    controller.job?.LIZ(null)
                    controller.job = null
                    return
                }
                (target as TimedJobController).restart()
            }
            163 -> {
                TraceSection.begin("CreatorCareModeNewDesignViewModel@38fe.saveSettings\$2")
                val error = t as Throwable
                val message = if (error is ApiException) error.errorMsg else null
                (target as (Any?) -> Any?).invoke(message)
                TraceSection.end("CreatorCareModeNewDesignViewModel@38fe.saveSettings\$2")
            }
            164 -> {
                TraceSection.begin("CreatorCareModeNewDesignViewModel@38fe.saveSettings\$5")
                val error = t as Throwable
                val message = if (error is ApiException) error.errorMsg else null
                (target as (Any?) -> Any?).invoke(message)
                TraceSection.end("CreatorCareModeNewDesignViewModel@38fe.saveSettings\$5")
            }
            165 -> {
                TraceSection.begin("TTKUserCommunicationServiceImpl@a2d7.hitThrottle\$1")
                (target as TTKUserCommunicationServiceImpl).onThrottleHit()
                TraceSection.end("TTKUserCommunicationServiceImpl@a2d7.hitThrottle\$1")
            }
            166 -> {
                TraceSection.begin("PauseInteractionsPage@e86f.onConfirmClick\$3\$3")
                val toast = ToastBuilder(target as PauseInteractionsPage)
                toast.textRes(R.string.ma4)
                toast.show()
                TraceSection.end("PauseInteractionsPage@e86f.onConfirmClick\$3\$3")
            }
            167 -> {
                TraceSection.begin("FamilyPairingServiceImpl@16fd.requestEngagementCount\$4")
                val message = (t as Throwable).message ?: "Unknown error"
                (target as ((Any?) -> Any?)?)?.invoke(message)
                TraceSection.end("FamilyPairingServiceImpl@16fd.requestEngagementCount\$4")
            }
            168 -> {
                TraceSection.begin("LivePendantWidget@bd5e.taskReport\$2")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("LivePendantWidget@bd5e.taskReport\$2")
            }
            169 -> {
                TraceSection.begin("LiveCoinIncentiveTaskWidget@c329.taskReport\$2")
                (target as (Any?) -> Any?).invoke(t)
                TraceSection.end("LiveCoinIncentiveTaskWidget@c329.taskReport\$2")
            }
            170 -> {
                TraceSection.begin("CampaignRechargePanel@da20.observeState\$4")
                (target as CampaignRechargePanel).close(1)
                TraceSection.end("CampaignRechargePanel@da20.observeState\$4")
            }
            171 -> {
                TraceSection.begin("MixCreateViewModel@4174.uploadMixChange\$1\$11")
                val response = t as ManageResponse?
                (target as MixCreateViewModel).setState(AwS564S0100000_2(response, 1304))
                TraceSection.end("MixCreateViewModel@4174.uploadMixChange\$1\$11")
            }
            172 -> {
                TraceSection.begin("MixCreateViewModel@4174.uploadMixChange\$1\$12")
                val error = t as Throwable?
                (target as MixCreateViewModel).setState(AwS564S0100000_2(error, 1305))
                TraceSection.end("MixCreateViewModel@4174.uploadMixChange\$1\$12")
            }
        }
    }
}
