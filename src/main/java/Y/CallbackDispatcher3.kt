package Y

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import common.ActionLoggerStub as StoryActionLogger
import common.ActivityResolver2
import common.ActivityTracker
import app.ui.AddYoursTracker
import app.ui.ApiServerException2
import app.ui.ApiSuccessResponse
import app.ui.AppContextHolder20
import common.AuthDialogDisposables
import app.ui.AutoDubbingAuthPanel
import app.ui.ClickHolder
import app.ui.CollectionAddVideosEvent
import app.ui.CollectionMoveEvent
import app.ui.CollectionTypeMapper
import app.ui.CollectionUtils2
import common.Consumer2
import app.ui.CoroutineLauncher6
import app.ui.CountFormatter4
import app.ui.CreateNewCollectionEvent
import app.ui.DialogAction3
import app.ui.DialogFlag
import app.ui.DialogUtils4
import app.ui.DimensionUtils2
import common.DisposableTask
import app.ui.DpConverter2
import app.ui.ErrorCodeMapper4
import app.ui.ErrorCodeProvider
import common.ErrorInterceptor
import app.ui.ErrorReporter5
import app.ui.ErrorResult4
import app.ui.EventBus2
import app.ui.EventParams7
import app.ui.EventTracker43
import app.ui.FavoriteRevisitToast
import app.ui.FavoriteToastSession
import app.ui.FeatureGate20
import app.ui.FeedAddToFavoritesPopToast
import app.ui.FeedParam2
import app.ui.FeedViewModelHolder
import common.FollowAction
import app.ui.FollowFeedHolder
import app.ui.FollowPresenter2
import app.ui.FollowStatusCache
import common.HostActivity
import app.ui.KidsReportHelper
import app.ui.LayoutDirectionUtils
import app.ui.ListStateA
import app.ui.ListUtils17
import common.LoadResult
import common.LoadResultFactory
import app.ui.LoadingDialog3
import app.ui.LoadingDotsView
import app.ui.Logger3
import app.ui.ManageMyAccountDialog
import app.ui.ModelStringMapper
import app.ui.OptimizerHelper
import app.ui.OptionalValue2
import common.PagingContinuation
import app.ui.ParamsBuilder
import app.ui.PersonalPageEvent
import app.ui.PoiServiceHolder
import app.ui.PopupStateMachine
import app.ui.PrivacySettingsUtils
import common.ProfileViewerAuthTask
import app.ui.ProfileViewerEmptyState
import app.ui.ProfileViewerErrorState
import app.ui.ProfileViewerListState
import app.ui.ProfileViewerLoadedState
import common.ProfileViewerSyncBlock
import app.ui.RelationManager
import app.ui.RemoveInactiveUserFragmentFactory
import app.ui.ResourceHelper4
import common.Result2
import app.ui.SageSetting
import app.ui.SeriesRemoveAction
import app.ui.ServiceLocator31
import app.ui.ShareContext6
import app.ui.ShareInfoWithType
import app.ui.SheetTransition
import app.ui.StoryFeedHelper
import common.StoryPendingData
import common.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.SuccessResult5
import app.ui.ToastBuilder6
import app.ui.TraceLogger
import app.ui.TuxDialogHelper
import common.UiPoster
import app.ui.UserStateHolder
import app.ui.ValueBox
import app.ui.VideoCollectionDetailChangeEvent
import app.ui.VideoEvent
import app.ui.ViewHelper3
import app.ui.ViewUtils5
import common.ViewerRelationGate
import common.ViewerRelationMapper
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.popup.SyncNicknameAndUsernamePopTask
import com.ss.android.ugc.aweme.account.popup.popuphelper.SyncNicknameAndUsernamePopUpHelper
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.compliance.business.block.user.api.UserBatchBlockResponse
import com.ss.android.ugc.aweme.compliance.business.block.user.ui.RemoveInactiveUserFragment
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationViewModel
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.follower.CheckupRelationFollowerViewModel
import com.ss.android.ugc.aweme.detail.model.BatchDetailList
import com.ss.android.ugc.aweme.favorites.business.collection.ChooseCollectionSheetFragment
import com.ss.android.ugc.aweme.favorites.business.collection.CollaborativeUser
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListResponse
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageResponse
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentAssem
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.CollaborativeCollectionListFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.kids.commonfeed.report.api.ReportApi
import com.ss.android.ugc.aweme.lemon.share.Lemon8SharePackage
import com.ss.android.ugc.aweme.model.LinkDefaultSharePackageV2
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.common.ui.component.searchguide.SearchSwipeGuideUIComponent
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity
import com.ss.android.ugc.aweme.setting.model.DoBStatus
import com.ss.android.ugc.aweme.setting.ui.beta.BetaEmailRegisterPage
import com.ss.android.ugc.aweme.share.improve.pkg.LinkDefaultSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.WebSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.story.model.StoryViewInfoResponse
import com.ss.android.ugc.aweme.translation.model.AutoDubbingStatusResponse
import com.ss.android.ugc.profile.business.ci.viewer.api.ProfileViewerResponse
import com.ss.android.ugc.profile.business.ci.viewer.viewmodel.ProfileViewerViewModel
import com.ss.android.ugc.profile.platform.business.header.business.bio.business.signature.base.BioTranslationViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import kotlin.jvm.internal.AFwS187S0000000_12
import kotlin.jvm.internal.AFwS236S0000000_12
import org.json.JSONException

/** Consumer whose callback body is selected by [kind]. */
open class CallbackDispatcher3 : Consumer2 {

    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    // Handlers 9 and 13 keep the toast first and the activity second.
    constructor(activity: HostActivity?, toast: FeedAddToFavoritesPopToast?, kind: Int) {
        this.kind = kind
        when (kind) {
            9, 13 -> {
                this.first = toast
                this.second = activity
            }
            else -> {
                this.first = activity
                this.second = toast
            }
        }
    }

    constructor(secondValue: Any?, firstValue: Any?, kind: Int) {
        this.kind = kind
        this.first = firstValue
        this.second = secondValue
    }

    final override fun accept(value: Any?) {
        when (kind) {
            0 -> acceptSyncNicknameSuccess(value)
            1 -> acceptSyncNicknameError(value)
            2 -> acceptClearInactiveSuccess(value)
            3 -> acceptClearInactiveError(value)
            4 -> acceptCreateAndAddCollectionResponse(value)
            5 -> acceptCreateAndAddCollectionError(value)
            6 -> acceptDeleteCollection(value)
            7 -> acceptHeaderCoverBitmap(value)
            8 -> acceptRemoveUnavailableVideos(value)
            9 -> acceptShowToastCollections(value)
            10 -> acceptCreateCollectionErrorCollaborative(value)
            11 -> acceptCreateCollectionErrorChoose(value)
            12 -> acceptRevisitToastShow(value)
            13 -> acceptAddToFavoritesCollections(value)
            14 -> acceptCreateCollectionInputError(value)
            15 -> acceptLemon8Content(value)
            16 -> acceptLinkDefaultV2Content(value)
            17 -> acceptSearchSwipeGuideShow(value)
            18 -> acceptDobStatus(value)
            19 -> acceptSettingRouteOpen(value)
            20 -> acceptBetaEmailOpen(value)
            21 -> acceptLinkDefaultContent(value)
            22 -> acceptWebContent4(value)
            23 -> acceptWebContent6(value)
            24 -> acceptAwemeSingleLink(value)
            25 -> acceptCelebrationDetail(value)
            26 -> acceptProfileViewerLoadMore(value)
            27 -> acceptProfileViewerLoadMoreError(value)
            28 -> acceptProfileViewerRefresh(value)
            29 -> acceptProfileViewerRefreshError(value)
            30 -> acceptProfileAuthDialogError(value)
            31 -> acceptEditDobClick(value)
            32 -> acceptAutoDubbingStatus(value)
            33 -> acceptStackTopResume(value)
            34 -> acceptExternalGroupShareFail(value)
            35 -> acceptExternalGroupShareError(value)
            36 -> acceptRemoveFollower(value)
            37 -> acceptBioTranslation(value)
            38 -> acceptFollowUser(value)
            39 -> acceptFollowPair(value)
            40 -> acceptViewerCount(value)
            41 -> acceptStoryRequestError(value)
            42 -> acceptSeriesRemove(value)
            43 -> acceptReportSuccess(value)
            44 -> acceptReportSuccessFallback(value)
        }
    }

    private fun acceptSyncNicknameSuccess(value: Any?) {
        TraceLogger.begin("SyncNicknameAndUsernamePopTask@fc36.showNewPopup\$1\$2\$2\$1")
        try {
            val data = (value as ApiSuccessResponse).jsonData
            val username: String = JSONObjectProtectorUtils.getString(data, "login_name")
            (first as SyncNicknameAndUsernamePopTask)
                .updateUsernameOnProfilePage(username)
            SyncNicknameAndUsernamePopUpHelper.instance().markShown()
            (first as SyncNicknameAndUsernamePopTask)
                .showSuccessToast(second as HostActivity)
        } catch (ignored: JSONException) {
        }
        TraceLogger.end("SyncNicknameAndUsernamePopTask@fc36.showNewPopup\$1\$2\$2\$1")
    }

    private fun acceptSyncNicknameError(value: Any?) {
        TraceLogger.begin("SyncNicknameAndUsernamePopTask@fc36.showNewPopup\$1\$2\$2\$2")
        (first as SyncNicknameAndUsernamePopTask)
            .showErrorToast(second as HostActivity)
        TraceLogger.end("SyncNicknameAndUsernamePopTask@fc36.showNewPopup\$1\$2\$2\$2")
    }

    private fun acceptCreateCollectionErrorCollaborative(value: Any?) {
        TraceLogger.begin("CollaborativeCollectionListFragment@c872.onClickViewHolderToCreateCollection\$createCollection\$1\$2")
        val t = value as Throwable?
        if (!ErrorInterceptor.handle(t, first as HostActivity, false)) {
            val toastB = ToastBuilder6(first as HostActivity)
            toastB.setTextRes(R.string.ip_)
            toastB.show()
        }
        val fragment = second as CollaborativeCollectionListFragment
        val enterFrom = fragment.collectionViewModel().enterFrom
        CollectionTypeMapper.reportError(enterFrom, t)
        TraceLogger.end("CollaborativeCollectionListFragment@c872.onClickViewHolderToCreateCollection\$createCollection\$1\$2")
    }

    private fun acceptCreateCollectionErrorChoose(value: Any?) {
        TraceLogger.begin("ChooseCollectionSheetFragment@36b3.onClickViewHolderToCreateCollection\$createCollection\$1\$2")
        val t = value as Throwable?
        if (!ErrorInterceptor.handle(t, first as HostActivity, false)) {
            val toastB = ToastBuilder6(first as HostActivity)
            toastB.setTextRes(R.string.ip_)
            toastB.show()
        }
        val fragment = second as ChooseCollectionSheetFragment
        val enterFrom0 = fragment.arguments?.getString("enterFrom")
        CollectionTypeMapper.reportError(enterFrom0, t)
        TraceLogger.end("ChooseCollectionSheetFragment@36b3.onClickViewHolderToCreateCollection\$createCollection\$1\$2")
    }

    private fun acceptRevisitToastShow(value: Any?) {
        TraceLogger.begin("FeedRevisitPopupToast@d7e3.showAt\$1\$5")
        (first as FavoriteRevisitToast).dismiss()
        (second as FavoriteToastSession).detach()
        TraceLogger.end("FeedRevisitPopupToast@d7e3.showAt\$1\$5")
    }

    private fun acceptAddToFavoritesCollections(value: Any?) {
        TraceLogger.begin("FeedAddToFavoritesPopToast@bc43.showAt\$4\$doClick\$1")
        val data = value as CollectionListResponse
        StoryActionLogger.log("popup favorite collections dialog")
        val collectionsOk = !(data.items.isNullOrEmpty())
        if (!collectionsOk) {
            val request = second as HostActivity
            FeedAddToFavoritesPopToast.showCreateCollectionInputDialog(first as FeedAddToFavoritesPopToast, request, null, 6)
        } else {
            val request = second as HostActivity
            (first as FeedAddToFavoritesPopToast).showChooseCollectionDialog(request, data.items?.size ?: 0, null)
        }
        TraceLogger.end("FeedAddToFavoritesPopToast@bc43.showAt\$4\$doClick\$1")
    }

    private fun acceptCreateCollectionInputError(value: Any?) {
        TraceLogger.begin("FeedAddToFavoritesPopToast@bc43.showCreateCollectionInputDialog\$1\$onInputConfirm\$ignore\$2")
        val t = value as Throwable?
        if (!ErrorInterceptor.handle(t, first as HostActivity, false)) {
            val toastB = ToastBuilder6(first as HostActivity)
            toastB.setTextRes(R.string.ip_)
            toastB.show()
        }
        val source = second as FeedAddToFavoritesPopToast
        CollectionTypeMapper.reportError(source.enterFrom, t)
        TraceLogger.end("FeedAddToFavoritesPopToast@bc43.showCreateCollectionInputDialog\$1\$onInputConfirm\$ignore\$2")
    }

    private fun acceptLemon8Content(value: Any?) {
        TraceLogger.begin("Lemon8SharePackage@8a61.selectContentAsync\$2")
        SharePackage.dispatchSelection(first as Lemon8SharePackage, first as Lemon8SharePackage, value as ShareContext6, second as Function2<Any, Any, Unit>)
        TraceLogger.end("Lemon8SharePackage@8a61.selectContentAsync\$2")
    }

    private fun acceptLinkDefaultV2Content(value: Any?) {
        TraceLogger.begin("LinkDefaultSharePackageV2@81f6.selectContentAsync\$2")
        SharePackage.dispatchSelection(first as LinkDefaultSharePackageV2, first as LinkDefaultSharePackageV2, value as ShareContext6, second as Function2<Any, Any, Unit>)
        TraceLogger.end("LinkDefaultSharePackageV2@81f6.selectContentAsync\$2")
    }

    private fun acceptSearchSwipeGuideShow(value: Any?) {
        TraceLogger.begin("SearchSwipeGuideUIComponent@44e0.show\$1\$1\$3")
        (first as SearchSwipeGuideUIComponent).showWithState(second as PopupStateMachine)
        TraceLogger.end("SearchSwipeGuideUIComponent@44e0.show\$1\$1\$3")
    }

    private fun acceptDobStatus(value: Any?) {
        TraceLogger.begin("SettingManageMyAccountRouter@934e.open\$3")
        val dobStatus = value as DoBStatus
        val route = first as SmartRoute
        route.withParam("dob_status", dobStatus)
        route.open()
        ViewUtils5.dismissLoading(second as LoadingDialog3)
        TraceLogger.end("SettingManageMyAccountRouter@934e.open\$3")
    }

    private fun acceptSettingRouteOpen(value: Any?) {
        TraceLogger.begin("SettingManageMyAccountRouter@934e.open\$4")
        (first as SmartRoute).open()
        ViewUtils5.dismissLoading(second as LoadingDialog3)
        TraceLogger.end("SettingManageMyAccountRouter@934e.open\$4")
    }

    private fun acceptClearInactiveSuccess(value: Any?) {
        TraceLogger.begin("BlockLimitDialog@6d41.clearInactiveAccounts\$2")
        val response = value as UserBatchBlockResponse
        if (response.status_code == 0) {
            if (response.clearCount > 0) {
                val source = first as DialogFlag
                source.prefs.storeLong("block_limit_dialog_timestamp", System.currentTimeMillis() / 1000)
                val params = EventParams7()
                params.putInt(response.clearCount, "accounts_removed")
                EventTracker43.trackEventAll("remove_inactive_account_success", params.params)
            } else {
                EventTracker43.onEventV3("remove_inactive_account_failed_0")
            }
            val reason = first as DialogFlag
            if (!reason.isSheet) {
                val reason1 = second as HostActivity
                val toastB = ToastBuilder6(reason1)
                val source = if (response.clearCount > 0) {
                    val source = second as HostActivity
                    source.resources.getQuantityString(R.plurals.by, response.clearCount, response.clearCount)
                } else {
                    ViewHelper3.getStringOrEmpty(R.string.e24)
                }
                toastB.setText(source)
                toastB.show()
            } else {
                val sheet = reason.sheet
                if (sheet != null) {
                    val pageId = RemoveInactiveUserFragment._pnsPageId
                    val newFragment = RemoveInactiveUserFragmentFactory.newInstance(response.clearCount, "success")
                    sheet.showContentFragment(newFragment, false, SheetTransition.SLIDE)
                }
            }
        }
        TraceLogger.end("BlockLimitDialog@6d41.clearInactiveAccounts\$2")
    }

    private fun acceptClearInactiveError(value: Any?) {
        TraceLogger.begin("BlockLimitDialog@6d41.clearInactiveAccounts\$3")
        EventTracker43.onEventV3("remove_inactive_account_failed")
        val source = first as DialogFlag
        if (!source.isSheet) {
            val toastB = ToastBuilder6(second as HostActivity)
            toastB.setTextRes(R.string.e23)
            toastB.show()
        } else {
            val sheet = source.sheet
            if (sheet != null) {
                val pageId = RemoveInactiveUserFragment._pnsPageId
                val newFragment = RemoveInactiveUserFragmentFactory.newInstance(0, "failed")
                sheet.showContentFragment(newFragment, false, SheetTransition.SLIDE)
            }
        }
        TraceLogger.end("BlockLimitDialog@6d41.clearInactiveAccounts\$3")
    }

    private fun acceptBetaEmailOpen(value: Any?) {
        TraceLogger.begin("BetaEmailRegisterPage@9d04.onViewCreated\$5\$2")
        (first as LoadingDotsView).playAnimation()
        (second as BetaEmailRegisterPage).finishPage()
        val route = SmartRouter.buildRoute(second as BetaEmailRegisterPage, "aweme://webview")
        route.withParam(UriProtector.parse(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("https://play.google.com/apps/testing/").append(((second as BetaEmailRegisterPage).context)?.packageName))))
        route.open()
        TraceLogger.end("BetaEmailRegisterPage@9d04.onViewCreated\$5\$2")
    }

    private fun acceptLinkDefaultContent(value: Any?) {
        TraceLogger.begin("LinkDefaultSharePackage@75.selectContentAsync\$2")
        val shareContext = value as ShareContext6
        val pkg = first as LinkDefaultSharePackage
        SharePackage.dispatchSelection(pkg, pkg as SharePackage, shareContext, second as Function2<Any, Any, Unit>)
        TraceLogger.end("LinkDefaultSharePackage@75.selectContentAsync\$2")
    }

    private fun acceptWebContent4(value: Any?) {
        TraceLogger.begin("WebSharePackage@5e91.selectContentAsync\$4")
        val shareContext = value as ShareContext6
        val pkg = first as WebSharePackage
        SharePackage.dispatchSelection(pkg, pkg as SharePackage, shareContext, second as Function2<Any, Any, Unit>)
        TraceLogger.end("WebSharePackage@5e91.selectContentAsync\$4")
    }

    private fun acceptWebContent6(value: Any?) {
        TraceLogger.begin("WebSharePackage@5e91.selectContentAsync\$6")
        val shareContext = value as ShareContext6
        val pkg = first as WebSharePackage
        SharePackage.dispatchSelection(pkg, pkg as SharePackage, shareContext, second as Function2<Any, Any, Unit>)
        TraceLogger.end("WebSharePackage@5e91.selectContentAsync\$6")
    }

    private fun acceptAwemeSingleLink(value: Any?) {
        TraceLogger.begin("AwemeSharePackage\$Companion@9696.executeSingleLinkShare\$2")
        val shareContext = value as ShareContext6
        val pkg = first as SharePackage
        SharePackage.dispatchSelection(pkg, pkg, shareContext, second as Function2<Any, Any, Unit>)
        TraceLogger.end("AwemeSharePackage\$Companion@9696.executeSingleLinkShare\$2")
    }

    private fun acceptCelebrationDetail(value: Any?) {
        TraceLogger.begin("OpenCelebrationDetailAction@f9e3.open\$1")
        val batchDetailList = value as BatchDetailList
        val items = batchDetailList.items
        val aweme = if (items != null) ListUtils17.getAt(0, items) as Aweme? else null
        if (aweme == null) {
            throw Exception("aweme is null")
        }
        val isTikTokStory = aweme.isTikTokStory
        if (isTikTokStory) {
            val storyItems = batchDetailList.items
            val list = ArrayList<Any?>(CollectionUtils2.limitSize(storyItems, 10))
            for (item in storyItems) {
                list.add(StoryFeedHelper.toStoryEntry(item))
            }
            val awemeId = (first as ValueBox<*>).element as String?
            val entry = ListUtils17.getAt(0, list) as Aweme?
            FeedViewModelHolder.feedViewModel = StoryPendingData(entry, awemeId, isTikTokStory)
            val route = SmartRouter.buildRoute(second as Context, "aweme://story/detail")
            route.withParam("video_from", "STORY_ENTRANCE_CELEBRATION")
            route.withParam("enter_from", "story_archive")
            route.withParam("id", (first as ValueBox<*>).element as String?)
            route.open()
        } else {
            val route = SmartRouter.buildRoute(second as Context, "//aweme/detail")
            route.withParam("id", aweme.aid)
            route.open()
        }
        TraceLogger.end("OpenCelebrationDetailAction@f9e3.open\$1")
    }

    private fun acceptProfileViewerLoadMore(value: Any?) {
        TraceLogger.begin("ProfileViewerViewModel@f1c5.config\$2\$1\$onLoadMore\$1")
        val profileViewerResponse = value as ProfileViewerResponse
        val viewerList = profileViewerResponse.viewerList
        val userStates = ArrayList<UserStateHolder>(CollectionUtils2.limitSize(viewerList, 10))
        for (viewerInfo in viewerList) {
            viewerInfo.user.setRequestId(profileViewerResponse.extra.logid)
            val state: UserStateHolder
            if (ViewerRelationGate.isEnabled()) {
                val relations = ViewerRelationMapper.relations(viewerInfo.user)
                if (relations != null && !relations.isEmpty()) {
                    val followStatus = viewerInfo.user.followStatus
                    state = UserStateHolder(viewerInfo, relations, followStatus)
                } else {
                    state = UserStateHolder(viewerInfo, null, viewerInfo.user.followStatus)
                }
            } else {
                state = UserStateHolder(viewerInfo, null, viewerInfo.user.followStatus)
            }
            userStates.add(state)
        }
        (first as ProfileViewerViewModel).applyResponse(profileViewerResponse, userStates.isEmpty())
        val nextCursor = profileViewerResponse.nextCursor
        val hasMore = profileViewerResponse.hasMore
        val pt = (first as ProfileViewerViewModel).businessHost()
        pt?.updateItems(ModelStringMapper.mapList(userStates, AFwS236S0000000_12.`get$arr$`(272)))
        if (!profileViewerResponse.isAuthorized) {
            (first as ProfileViewerViewModel).loading = false
            (first as ProfileViewerViewModel).loaded = false
            (first as ProfileViewerViewModel).stateLiveData().postValue(ProfileViewerListState(profileViewerResponse.unreadCount, 1))
            val continuation = second as PagingContinuation<Any?>
            val empty = LoadResultFactory.empty(LoadResult.FACTORY)
            Result2.constructor_impl(empty)
            continuation.resumeWith(empty)
        } else if (!hasMore) {
            (first as ProfileViewerViewModel).loading = true
            (first as ProfileViewerViewModel).loaded = true
            (first as ProfileViewerViewModel).stateLiveData().postValue(ProfileViewerLoadedState(false, profileViewerResponse.unreadCount, 3))
            val continuation = second as PagingContinuation<Any?>
            val success = SuccessResult5(userStates)
            Result2.constructor_impl(success)
            continuation.resumeWith(success)
        } else {
            (first as ProfileViewerViewModel).loading = true
            (first as ProfileViewerViewModel).loaded = true
            (first as ProfileViewerViewModel).stateLiveData().postValue(ProfileViewerLoadedState(false, profileViewerResponse.unreadCount, 3))
            val continuation = second as PagingContinuation<Any?>
            val paged = LoadResultFactory.page(LoadResult.FACTORY, null, nextCursor, userStates, 1)
            Result2.constructor_impl(paged)
            continuation.resumeWith(paged)
        }
        TraceLogger.end("ProfileViewerViewModel@f1c5.config\$2\$1\$onLoadMore\$1")
    }

    private fun acceptProfileViewerLoadMoreError(value: Any?) {
        TraceLogger.begin("ProfileViewerViewModel@f1c5.config\$2\$1\$onLoadMore\$2")
        val throwable = value as Throwable?
        if (throwable is ApiServerException2) {
            val msg = if (StringUtils4.isNotEmptyText(throwable.errorMsg)) {
                throwable.errorMsg
            } else {
                ResourceHelper4.getStringRes(R.string.qmu)
            }
            (first as ProfileViewerViewModel).stateLiveData().postValue(ProfileViewerErrorState(msg, 1))
        }
        val continuation = second as PagingContinuation<Any?>
        val exception = Exception(throwable)
        val error = ErrorResult4(exception)
        Result2.constructor_impl(error)
        continuation.resumeWith(error)
        val dataSource = (first as ProfileViewerViewModel).dataSource
        val context = AppContextHolder20.context()
        dataSource.emit(ErrorCodeMapper4.map(context, throwable))
        TraceLogger.end("ProfileViewerViewModel@f1c5.config\$2\$1\$onLoadMore\$2")
    }

    private fun acceptProfileViewerRefresh(value: Any?) {
        TraceLogger.begin("ProfileViewerViewModel@f1c5.config\$2\$1\$onRefresh\$1")
        val profileViewerResponse = value as ProfileViewerResponse
        UiPoster.postToUi(AFwS187S0000000_12.`get$arr$`(15))
        val viewerList0 = profileViewerResponse.viewerList
        val users = ArrayList<User>(CollectionUtils2.limitSize(viewerList0, 10))
        for (viewerInfo in viewerList0) {
            val user = viewerInfo.user
            user.setRequestId(profileViewerResponse.extra.logid)
            users.add(user)
        }
        CoroutineLauncher6.launch(ProfileViewerSyncBlock(users, first as ProfileViewerViewModel, null))
        val viewerList = profileViewerResponse.viewerList
        val userStates = ArrayList<UserStateHolder>(CollectionUtils2.limitSize(viewerList, 10))
        for (viewerInfo in viewerList) {
            viewerInfo.user.setRequestId(profileViewerResponse.extra.logid)
            val state: UserStateHolder
            if (ViewerRelationGate.isEnabled()) {
                val relations = ViewerRelationMapper.relations(viewerInfo.user)
                if (relations != null && !relations.isEmpty()) {
                    val followStatus = viewerInfo.user.followStatus
                    state = UserStateHolder(viewerInfo, relations, followStatus)
                } else {
                    state = UserStateHolder(viewerInfo, null, viewerInfo.user.followStatus)
                }
            } else {
                state = UserStateHolder(viewerInfo, null, viewerInfo.user.followStatus)
            }
            userStates.add(state)
        }
        (first as ProfileViewerViewModel).applyResponse(profileViewerResponse, userStates.isEmpty())
        val nextCursor = profileViewerResponse.nextCursor
        if (userStates.isNotEmpty()) {
            val sizeStr = java.lang.String.valueOf(userStates.size)
            val logId = StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("The items array's size is ").append(sizeStr).append(". LogId: ").append(profileViewerResponse.extra?.logid))
            val enterFrom = (first as ProfileViewerViewModel).enterFrom
            ErrorReporter5.log(4, "PVViewModel", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(logId).append(" enter_from: ").append(enterFrom)))
        }
        (first as ProfileViewerViewModel).businessHost()?.updateItems(ModelStringMapper.mapList(userStates, AFwS236S0000000_12.`get$arr$`(273)))
        val sa = OptimizerHelper.blackDenseRegionValue
        Logger3.info("PVViewModel", "refresh view list auth=" + profileViewerResponse.isAuthorized + " items size=" + userStates.size + " hasMore=" + profileViewerResponse.hasMore + " ")
        if (!profileViewerResponse.isAuthorized) {
            (first as ProfileViewerViewModel).loading = false
            (first as ProfileViewerViewModel).loaded = false
            (first as ProfileViewerViewModel).stateLiveData().postValue(ProfileViewerListState(profileViewerResponse.unreadCount, 1))
            val continuation = second as PagingContinuation<Any?>
            val empty = LoadResultFactory.empty(LoadResult.FACTORY)
            Result2.constructor_impl(empty)
            continuation.resumeWith(empty)
        } else if (userStates.isEmpty() && profileViewerResponse.hasMore) {
            Logger3.info("PVViewModel", "refresh empty and has more data")
            ProfileViewerViewModel.updateEmptyFlag(true)
            (first as ProfileViewerViewModel).loading = true
            (first as ProfileViewerViewModel).loaded = true
            (first as ProfileViewerViewModel).stateLiveData().postValue(ProfileViewerLoadedState(false, profileViewerResponse.unreadCount, 3))
            val continuation = second as PagingContinuation<Any?>
            val paged = LoadResultFactory.page(LoadResult.FACTORY, null, nextCursor, userStates, 1)
            Result2.constructor_impl(paged)
            continuation.resumeWith(paged)
        } else if (userStates.isEmpty()) {
            ProfileViewerViewModel.updateEmptyFlag(true)
            (first as ProfileViewerViewModel).loading = true
            (first as ProfileViewerViewModel).loaded = true
            UiPoster.postToUi(AFwS187S0000000_12.`get$arr$`(14))
            val logId = StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("The items array is empty. logId: ").append(profileViewerResponse.extra?.logid))
            val enterFrom = (first as ProfileViewerViewModel).enterFrom
            ErrorReporter5.log(6, "PVViewModel", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(logId).append(" enter_from: ").append(enterFrom)))
            (first as ProfileViewerViewModel).stateLiveData().postValue(ProfileViewerEmptyState(0))
            val continuation = second as PagingContinuation<Any?>
            val empty = LoadResultFactory.empty(LoadResult.FACTORY)
            Result2.constructor_impl(empty)
            continuation.resumeWith(empty)
        } else {
            ProfileViewerViewModel.updateEmptyFlag(false)
            if (!(first as ProfileViewerViewModel).hasData) {
                (first as ProfileViewerViewModel).lazyLive.value.postValue(true)
            }
            (first as ProfileViewerViewModel).loading = true
            (first as ProfileViewerViewModel).loaded = true
            (first as ProfileViewerViewModel).stateLiveData().postValue(ProfileViewerLoadedState(true, profileViewerResponse.unreadCount, 1))
            if (profileViewerResponse.hasMore) {
                val continuation = second as PagingContinuation<Any?>
                val paged = LoadResultFactory.page(LoadResult.FACTORY, null, nextCursor, userStates, 1)
                Result2.constructor_impl(paged)
                continuation.resumeWith(paged)
            } else {
                val continuation = second as PagingContinuation<Any?>
                val success = SuccessResult5(userStates)
                Result2.constructor_impl(success)
                continuation.resumeWith(success)
            }
        }
        TraceLogger.end("ProfileViewerViewModel@f1c5.config\$2\$1\$onRefresh\$1")
    }

    private fun acceptProfileViewerRefreshError(value: Any?) {
        TraceLogger.begin("ProfileViewerViewModel@f1c5.config\$2\$1\$onRefresh\$2")
        val throwable = value as Throwable?
        (first as ProfileViewerViewModel).loading = false
        (first as ProfileViewerViewModel).loaded = false
        UiPoster.postToUi(AFwS187S0000000_12.`get$arr$`(14))
        val continuation = second as PagingContinuation<Any?>
        val exception = Exception(throwable)
        val error = ErrorResult4(exception)
        Result2.constructor_impl(error)
        continuation.resumeWith(error)
        if (throwable != null) {
            (first as ProfileViewerViewModel).showError(throwable)
        }
        val dataSource = (first as ProfileViewerViewModel).dataSource
        val context = AppContextHolder20.context()
        dataSource.emit(ErrorCodeMapper4.map(context, throwable))
        TraceLogger.end("ProfileViewerViewModel@f1c5.config\$2\$1\$onRefresh\$2")
    }

    private fun acceptProfileAuthDialogError(value: Any?) {
        TraceLogger.begin("ProfileViewerAuthDialogTask@1c23.onDialogDismiss\$1\$disposable\$2")
        val throwable = value as Throwable?
        ProfileViewerAuthTask.saveAuthState(0, 0, 0)
        val activity = (second as ActivityTracker).topActivity()
        if (activity != null) {
            val toastB = ToastBuilder6(activity)
            toastB.setTextRes(R.string.fdb)
            toastB.show()
        }
        StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("update profile settings fail and fail reason is").append(throwable?.message))
        AuthDialogDisposables.pending.dispose()
        TraceLogger.end("ProfileViewerAuthDialogTask@1c23.onDialogDismiss\$1\$disposable\$2")
    }

    private fun acceptEditDobClick(value: Any?) {
        val activity = first as I18nSettingManageMyAccountActivity
        val dialog = second as ManageMyAccountDialog
        val pnsId = I18nSettingManageMyAccountActivity._pnsPageId
        TraceLogger.begin("I18nSettingManageMyAccountActivity@7df8.clickEditDoB\$4L")
        I18nSettingManageMyAccountActivity.trackBirthdayEditClick(-1)
        val builder = ToastBuilder6(activity)
        builder.setTextRes(R.string.squ)
        builder.show()
        dialog.dismiss()
        DialogUtils4.dismissSafely(dialog)
        TraceLogger.end("I18nSettingManageMyAccountActivity@7df8.clickEditDoB\$4L")
    }

    private fun acceptAutoDubbingStatus(value: Any?) {
        TraceLogger.begin("AutoDubbingAuthorizationHelper@bdf4.tryShowPanel\$2")
        val response = value as AutoDubbingStatusResponse?
        AutoDubbingAuthPanel.lastResponse = response
        if (response != null && response.enableDubbingForPost && !AutoDubbingAuthPanel.isPending.get()) {
            AutoDubbingAuthPanel.showPanel(first as HostActivity, second as Aweme)
        }
        TraceLogger.end("AutoDubbingAuthorizationHelper@bdf4.tryShowPanel\$2")
    }

    private fun acceptStackTopResume(value: Any?) {
        TraceLogger.begin("ActivityUtils\$Companion@bd9d.executeWhenStackTopActivityResume\$acResumeSubscriber\$1")
        (first as Function0<*>).invoke()
        val subscription = (second as ValueBox<*>).element as DisposableTask?
        subscription?.dispose()
        TraceLogger.end("ActivityUtils\$Companion@bd9d.executeWhenStackTopActivityResume\$acResumeSubscriber\$1")
    }

    private fun acceptExternalGroupShareFail(value: Any?) {
        TraceLogger.begin("ExternalShareGroupUtils@7fa9.processExternalGroupShare\$4")
        val source = first as SharePackage
        source.extras.putInt("external_share_group_invitation_fail", 0)
        (second as Function1<Any?, Any?>).invoke(value)
        TraceLogger.end("ExternalShareGroupUtils@7fa9.processExternalGroupShare\$4")
    }

    private fun acceptExternalGroupShareError(value: Any?) {
        TraceLogger.begin("ExternalShareGroupUtils@7fa9.processExternalGroupShare\$5")
        val source = first as SharePackage
        source.extras.putInt("external_share_group_invitation_fail", 1)
        (second as Function1<Any?, Any?>).invoke(ShareInfoWithType("", null, 6))
        TraceLogger.end("ExternalShareGroupUtils@7fa9.processExternalGroupShare\$5")
    }

    private fun acceptRemoveFollower(value: Any?) {
        TraceLogger.begin("CheckupRelationFollowerViewModel@90ca.removeFollower\$1")
        val response = value as BaseResponse
        if (response.status_code == 0) {
            var followStatusChanged = false
            if ((first as User).followStatus == 2) {
                (first as User).followStatus = 1
                followStatusChanged = true
            }
            val instance = RelationManager.instance
            val activityBusEvent = instance.getRelationState().getLiveData()
            val event = PersonalPageEvent(true, (second as CheckupRelationFollowerViewModel).enterFrom, (first as User).uid, followStatusChanged)
            activityBusEvent.postValue(event)
            val enterFrom = (second as BaseCheckupRelationViewModel).enterFrom
            val pageType = (second as BaseCheckupRelationViewModel).pageType
            val targetUserId = (first as User).uid
            val params = ParamsBuilder()
            params.putSanitized("enter_from", enterFrom)
            params.putSanitized("to_user_id", targetUserId)
            params.putObject(PrivacySettingsUtils.socialInfo(), "total_social_info")
            params.putSanitized("page_type", pageType)
            params.putSanitized("page_name", "privacy_checkup_connections_page")
            EventTracker43.trackEventAll("remove_fans", params.params)
        }
        TraceLogger.end("CheckupRelationFollowerViewModel@90ca.removeFollower\$1")
    }

    private fun acceptBioTranslation(value: Any?) {
        TraceLogger.begin("BioTranslationViewModel@f1b4.toggleTranslation\$2")
        (first as Function1<Any?, Any?>).invoke(value)
        (second as BioTranslationViewModel).setState(AFwS236S0000000_12.`get$arr$`(643))
        TraceLogger.end("BioTranslationViewModel@f1b4.toggleTranslation\$2")
    }

    private fun acceptFollowUser(value: Any?) {
        TraceLogger.begin("JediUserBridge@36cc.followObserver\$1\$1\$1\$1")
        val status = value as OptionalValue2
        val user = status.getValue() as User?
        if (user != null) {
            val clone = user.clone()
            if (clone != null) {
                val fs = first as FollowStatus
                val fp = second as FollowPresenter2
                if (clone.followStatus != fs.followStatus) {
                    clone.followStatus = fs.followStatus
                    fp.users.put(clone.uid, clone)
                    if (clone.followStatus == 0) {
                        clone.livePushNotificationStatus = 2
                    }
                    FollowStatusCache.cache.put(clone.uid, clone)
                }
            }
        }
        TraceLogger.end("JediUserBridge@36cc.followObserver\$1\$1\$1\$1")
    }

    private fun acceptFollowPair(value: Any?) {
        TraceLogger.begin("UserRepository@69b9.follow\$1")
        (first as FollowFeedHolder).followStatusSubject.onNext(Pair(second as FollowAction, value))
        TraceLogger.end("UserRepository@69b9.follow\$1")
    }

    private fun acceptCreateAndAddCollectionResponse(value: Any?) {
        TraceLogger.begin("ChooseCollectionSheetFragment@36b3.onClickViewHolderToCreateAndAddCollection\$ignore\$1")
        val response = value as CollectionManageResponse
        val poiService = PoiServiceHolder.service()
        val source = first as ChooseCollectionSheetFragment
        val isPublic = source.isPublic()
        val collectionId = response.collectionId
        val collectionName = (second as CollectionDetail).name
        val awemeId = (first as ChooseCollectionSheetFragment).arguments?.getString("awemeId")
        poiService.onVideoAddToCollection(isPublic, collectionId, collectionName, "1", awemeId)
        val enterMethod = (first as ChooseCollectionSheetFragment).arguments?.getString("enterMethod")
        val event = CreateNewCollectionEvent()
        event.enterFrom = (first as ChooseCollectionSheetFragment).arguments?.getString("enterFrom")
        event.setVideoCount(0)
        val publicStatus = (second as CollectionDetail).status?.state ?: 0
        event.setPrivacyState(publicStatus)
        event.enterMethod = enterMethod
        event.groupId = (first as ChooseCollectionSheetFragment).arguments?.getString("awemeId")
        event.collectionId = response.collectionId
        val collection = second as CollectionDetail
        event.collectionName = collection.name
        event.collectionType = collection.type?.toString()
        event.setCollectionStatus((second as CollectionDetail).status?.state)
        event.send()
        val addEvent = CollectionAddVideosEvent()
        addEvent.enterFrom = (first as ChooseCollectionSheetFragment).arguments?.getString("enterFrom")
        addEvent.enterMethod = "create"
        addEvent.groupId = (first as ChooseCollectionSheetFragment).arguments?.getString("awemeId")
        addEvent.videoCount = 1
        addEvent.collectionId = response.collectionId
        val collection0 = second as CollectionDetail
        addEvent.collectionName = collection0.name
        addEvent.collectionType = collection0.type?.toString()
        addEvent.setCollectionStatus((second as CollectionDetail).status?.state)
        addEvent.privacyStatus = CollectionTypeMapper.mapStatus((second as CollectionDetail).status?.state)
        addEvent.send()
        EventBus2.post(CollectionMoveEvent(CollectionManageRequest(1, null, null, null, null, null, null, null, null, null, null, null), null))
        TraceLogger.end("ChooseCollectionSheetFragment@36b3.onClickViewHolderToCreateAndAddCollection\$ignore\$1")
    }

    private fun acceptCreateAndAddCollectionError(value: Any?) {
        TraceLogger.begin("ChooseCollectionSheetFragment@36b3.onClickViewHolderToCreateAndAddCollection\$ignore\$2")
        val t = value as Throwable?
        val toastB = ToastBuilder6(first as HostActivity)
        toastB.setTextRes(R.string.ip_)
        toastB.show()
        val fragment = second as ChooseCollectionSheetFragment
        val enterFrom0 = fragment.arguments?.getString("enterFrom")
        CollectionTypeMapper.reportError(enterFrom0, t)
        TraceLogger.end("ChooseCollectionSheetFragment@36b3.onClickViewHolderToCreateAndAddCollection\$ignore\$2")
    }

    private fun acceptViewerCount(value: Any?) {
        TraceLogger.begin("StoryCollectionViewHolder@36e3.bindVideoViewerCount\$1")
        val response = value as StoryViewInfoResponse
        (first as ClickHolder).aweme?.let {
            it.userStory?.setTotalVV(response.playVideoViewers)
        }
        (second as TuxTextView).setText(CountFormatter4.format(1, response.playVideoViewers, ""))
        TraceLogger.end("StoryCollectionViewHolder@36e3.bindVideoViewerCount\$1")
    }

    private fun acceptStoryRequestError(value: Any?) {
        TraceLogger.begin("SingleStoryDetailOperator@6958.requestImpl\$2")
        val throwable = value as Throwable?
        (first as ListStateA).loading = false
        if (SageSetting.isVisibleFor((second as FeedParam2).eventType)) {
            (first as ListStateA).storyListener?.onAction(Pair(3020004, null))
        } else {
            val feedParam = second as FeedParam2
            if (!feedParam.isExposeSharerMsg) {
                val source = first as ListStateA
                val isEnabled = FeatureGate20.isEnabled()
                val restCode = if (isEnabled) R.string.yku else R.string.yk5
                source.showErrorRes(restCode)
            } else if (throwable is ApiServerException2 && (throwable as ErrorCodeProvider).getErrorCode() == 2053) {
                (first as ListStateA).storyListener?.onRestricted()
            } else {
                val source = first as ListStateA
                val isEnabled = FeatureGate20.isEnabled()
                val restCode = if (isEnabled) R.string.yku else R.string.yk5
                source.showErrorRes(restCode)
            }
            if ("comment_history" == (second as FeedParam2).eventType && throwable is ApiServerException2 && (throwable as ErrorCodeProvider).getErrorCode() == 2053) {
                (first as ListStateA).storyListener?.onAction(Pair(3020004, null))
            }
        }
        ErrorReporter5.reportException(throwable)
        AddYoursTracker.tracker.track(249372176, false)
        TraceLogger.end("SingleStoryDetailOperator@6958.requestImpl\$2")
    }

    private fun acceptSeriesRemove(value: Any?) {
        TraceLogger.begin("SeriesRemoveAction@bca.execute\$2\$1\$1")
        val response = value as BaseResponse
        if (response.status_code == 0) {
            val action = first as SeriesRemoveAction
            val bus = action.eventBus
            if (bus != null) {
                bus.post(VideoEvent(91, action.aweme))
            }
            val host = ActivityResolver2.resolveHostActivity(second as Context)
            if (host != null) {
                val toastB = ToastBuilder6(host)
                toastB.setTextRes(R.string.s1j)
                toastB.show()
            }
        } else {
            val host = ActivityResolver2.resolveHostActivity(second as Context)
            if (host != null) {
                val toastB = ToastBuilder6(host)
                toastB.setTextRes(R.string.lg1)
                toastB.show()
            }
        }
        TraceLogger.end("SeriesRemoveAction@bca.execute\$2\$1\$1")
    }

    private fun acceptReportSuccess(value: Any?) {
        TraceLogger.begin("ReportDialog@eed0.handleAwameReportSuccess\$1")
        val base = value as ReportApi.BaseRespReportApi
        if (base.baseResp.statusCode != 0) {
            val source = first as Context
            val action = second as DialogAction3
            KidsReportHelper.showReportResult(source, action)
        } else {
            val source = first as Context
            val dismisser = KidsReportHelper.dialogDismisser
            dismisser?.dismiss(null)
            val activity = TuxDialogHelper.findActivity(source)
            if (activity != null) {
                val msg = ToastBuilder6(activity)
                msg.setTextRes(R.string.kbr)
                msg.show()
            }
        }
        TraceLogger.end("ReportDialog@eed0.handleAwameReportSuccess\$1")
    }

    private fun acceptReportSuccessFallback(value: Any?) {
        TraceLogger.begin("ReportDialog@eed0.handleAwameReportSuccess\$2")
        val source = first as Context
        val action = second as DialogAction3
        KidsReportHelper.showReportResult(source, action)
        TraceLogger.end("ReportDialog@eed0.handleAwameReportSuccess\$2")
    }

    private fun acceptDeleteCollection(value: Any?) {
        TraceLogger.begin("CollectionContentFragment@3f31.deleteCollection\$deleteOnClickListener\$1\$doClick\$1")
        EventBus2.post(CollectionMoveEvent(first as CollectionManageRequest, null))
        val fragment = second as CollectionContentFragment
        fragment.deleting = true
        fragment.refreshContent()
        TraceLogger.end("CollectionContentFragment@3f31.deleteCollection\$deleteOnClickListener\$1\$doClick\$1")
    }

    private fun acceptHeaderCoverBitmap(value: Any?) {
        TraceLogger.begin("CollectionContentAssem\$HeaderVH@7b75.onBindItemView\$1\$2")
        val bitmap = value as Bitmap
        val drawable = BitmapDrawable((first as TuxTextView).resources, bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        if (LayoutDirectionUtils.isLocaleRtl()) {
            (first as TuxTextView).setCompoundDrawables(null, null, drawable, null)
        } else {
            (first as TuxTextView).setCompoundDrawables(drawable, null, null, null)
        }
        (first as TuxTextView).setCompoundDrawablePadding(DimensionUtils2.toPx(DpConverter2.dpToPx(6)))
        val userService = pluggableSpi(IUserService::class.java, false)
        val currentUser = userService?.getCurrentUser()
        var user: CollaborativeUser? = null
        val collaborativeUserList = (second as CollectionContentAssem).getCollectionDetail().collaborativeUserList
        if (collaborativeUserList != null) {
            val filtered = ArrayList<CollaborativeUser>()
            for (item in collaborativeUserList) {
                if ((item as CollaborativeUser).uid != currentUser?.uid) {
                    filtered.add(item)
                }
            }
            user = ListUtils17.getAt(0, filtered) as CollaborativeUser?
        }
        (first as TuxTextView).setText((first as TuxTextView).context.getString(R.string.sbi, user?.name ?: ""))
        TraceLogger.end("CollectionContentAssem\$HeaderVH@7b75.onBindItemView\$1\$2")
    }

    private fun acceptRemoveUnavailableVideos(value: Any?) {
        TraceLogger.begin("CollectionContentFragment@3f31.onClickItemViewHolderToRemoveUnableVideos\$1\$1\$1\$invoke\$1")
        val aweme = first as Aweme
        val authorUid = aweme.getAuthorUid()
        val aid = aweme.aid
        ServiceLocator31.ensureInit()
        val curUserId = ServiceLocator31.serviceGroup8.accountService().curUserId
        EventTracker43.trackEventPairs("cancel_favourite_video", Pair("collection_video", "enter_from"), Pair("unavailable_popup", "enter_method"), Pair(authorUid, "author_id"), Pair(aid, "aweme_id"), Pair(curUserId, "user_id"))
        val next = ((second as CollectionContentFragment).currentDetail()?.statistic)?.total?.plus(0L) ?: 0L
        (second as CollectionContentFragment).currentDetail()?.statistic?.total = next - 1L
        EventBus2.post(VideoCollectionDetailChangeEvent((second as CollectionContentFragment).currentDetail()))
        (second as CollectionContentFragment).contentViewModel().setLoading(true)
        EventBus2.post(CollectionMoveEvent(CollectionManageRequest(3, null, null, null, null, null, null, null, null, null, null, null), null))
        TraceLogger.end("CollectionContentFragment@3f31.onClickItemViewHolderToRemoveUnableVideos\$1\$1\$1\$invoke\$1")
    }

    private fun acceptShowToastCollections(value: Any?) {
        TraceLogger.begin("FeedAddToFavoritesPopToast@bc43.showToastWithoutContentView\$4\$doClick\$1")
        val data = value as CollectionListResponse
        StoryActionLogger.log("popup favorite collections dialog")
        val collectionsOk = !(data.items.isNullOrEmpty())
        if (!collectionsOk) {
            val request = second as HostActivity
            FeedAddToFavoritesPopToast.showCreateCollectionInputDialog(first as FeedAddToFavoritesPopToast, request, null, 6)
        } else {
            val request = second as HostActivity
            (first as FeedAddToFavoritesPopToast).showChooseCollectionDialog(request, data.items?.size ?: 0, null)
        }
        TraceLogger.end("FeedAddToFavoritesPopToast@bc43.showToastWithoutContentView\$4\$doClick\$1")
    }
}
