package Y

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import X.AbilityRegistry
import X.AbilityScope
import X.ApiCallHooks
import X.BaseListModel
import X.BasePrivacyOption
import X.BasePrivacySettingItem
import X.BaseSwitchSection
import X.BioUrlNavigator
import X.BooleanHolder
import X.BulletinSettingsRepository
import X.CacheStatus2
import X.CareModeSwitchItem
import X.CheckedChangeListener10
import X.CommentFilterKeywordsLog
import X.CommentSafetyServiceLocator
import X.ContentAdapter
import X.CoroutineLauncher6
import X.DataState
import X.DeferredValue2
import X.DialogUtils4
import X.DiffItem2
import X.DimensionUtils2
import X.DisclosurePrivacyModel
import X.DiscoveryRetryAction
import X.DpConverter2
import X.EmojiSliderReactionManager
import X.EmojiStickerListSheet
import X.EmptyStateHelper
import X.ErrorEvent2
import X.EveryoneInteractionPresenter
import X.FavoriteSearchSetting
import X.FeatureFlags136
import X.FeedStatusViewer
import X.FilterAllCommentsItem
import X.FollowPromptController
import X.GeofencingSettingItem
import X.GsonHelper2
import X.HighLightPoiData
import X.HorizontalCardItem
import X.IabStatus
import X.IoScheduler2
import X.JoinedText
import X.ListState11
import X.ListUtils17
import X.LoadMoreAdapterWrapper
import X.LoadState
import X.LoadingDialog3
import X.MainScheduler
import X.MapUtilsKt
import X.NearbyFeedCache
import X.NearbyTabHolder
import X.NearbyTabState
import X.PageLoadTracker3
import X.PageMode
import X.PauseDurationPresenter
import X.PauseInteractionHelper
import X.PersonalizedStatusChangedCoroutine
import X.PoiDetailParams
import X.PoiNonPersonalizedCallback
import X.PoiPostPageDataCallback
import X.PoiSessionManager
import X.PoiThirdPartyPage
import X.PrivacyCert
import X.PrivacyVisibility
import X.ProfileAwemeModel
import X.QrLoginResult
import X.RadioGroupBuilder
import X.RemoveOffOptionItem
import X.RoundBackgroundHelper
import X.RtlUtils4
import X.SectionListener
import X.SlashComponentModel
import X.SlashComponentRegistry
import X.SlashPageView
import X.SpamFilterSwitch
import X.StatusModel
import X.StatusView4
import X.StringBuilderUtils
import X.StringParser
import X.SwitchCell3
import X.SwitchGroupBuilder
import X.TargetLocationEntry
import X.TargetPoiData
import X.TargetPoiDataAlt
import X.TextListAdapter
import X.TextResource
import X.ToastBuilder6
import X.TuxDialogHelper
import X.ViewHider3
import X.ViewUtils5
import X.ViewerItem
import X.WrapperAdapter
import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchResultFragment
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tiktok.homepage.mainfragment.NonPersonalizedVM
import com.ss.android.ugc.aweme.account.login.auth.ui.login.QRCodeLoginVerifyFragment
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.challenge.ui.DetailAwemeListFragment
import com.ss.android.ugc.aweme.comment.viewerlist.ui.VideoViewerListFragment
import com.ss.android.ugc.aweme.commentfilter.api.CommentFilterApi
import com.ss.android.ugc.aweme.commentfilter.keywords.CommentFilterKeywordsPageV2
import com.ss.android.ugc.aweme.commercialize.promote.replace.IEventCenter
import com.ss.android.ugc.aweme.compliance.privacy.pauseinteraction.PauseInteractionsPage
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.assem.EcMixMallDiversionAssem
import com.ss.android.ugc.aweme.favorites.business.FavoritesFragmentV2
import com.ss.android.ugc.aweme.favorites.business.video.FavoriteVideoTabRootFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip
import com.ss.android.ugc.aweme.kids.discovery.list.DiscoveryFragment
import com.ss.android.ugc.aweme.notification.module.cell.LoadMoreCell
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiContentComponent
import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiSlotComponent
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageFragment
import com.ss.android.ugc.aweme.poi.detail.postcard.component.BasePoiPostNonPersonalizedComponent
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailCommonHorizontalCardAssem
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailMapAssem
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeHorizontalCardAssem
import com.ss.android.ugc.aweme.poi.mapmode.assem.PoiMapModeMapAssem
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitHorizontalCardAssem
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import com.ss.android.ugc.feed.platform.panel.pagestate.IPageStateAbility
import com.ss.android.ugc.nearby.component.NearbyFeedNonPersonalizedComponent
import com.ss.android.ugc.nearby.container.NearbyContentAssem
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedSharedViewModel
import com.ss.android.ugc.nearby.roaming.RoamingLocationInfo
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl
import com.ss.android.ugc.profile.business.profile.tab.FavoriteSearchResultFragment
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragment
import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.ui.PaPromptFragmentForExistingUsers
import com.ss.android.ugc.tiktok.tpsc.privacy.business.components.data.ValuedAccountPrivacySettingItemModel
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS584S0100000_22
import org.json.JSONObject

/**
 * Shared LiveData observer; [kind] selects which handler runs for [target].
 */
public class AObserverS208S0100000_22(@JvmField public var target: Any?, @JvmField public val kind: Int) : Observer<Any?> {
    public override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                if (!PauseInteractionHelper.isInteractionPaused()) {
                    (target as PauseDurationPresenter).notifyItemChanged()
                }
            }
            1 -> {
                if (!PauseInteractionHelper.isInteractionPaused()) {
                    (target as EveryoneInteractionPresenter).notifyItemChanged()
                }
            }
            10 -> {
                val result = t as QrLoginResult?
                if (result != null) {
                    when (result) {
                        QrLoginResult.SCAN_LOADED -> {
                            ViewUtils5.hide((target as QRCodeLoginVerifyFragment).getLoadingView())
                            val layout = (target as QRCodeLoginVerifyFragment).scanResultLayout
                            if (layout != null) {
                                ViewUtils5.setVisibility(0, layout)
                            }
                        }
                        QrLoginResult.LOGIN_APPROVE -> {
                            val fragment = target as QRCodeLoginVerifyFragment
                            val message = fragment.approveMessage
                            if (message != null) {
                                ToastBuilder6(fragment.requireActivity()).let {
                                    it.setSticky(true)
                                    it.setText(message)
                                    it.show()
                                }
                            }
                            val activity = (target as QRCodeLoginVerifyFragment).activity
                            if (activity != null) {
                                activity.finish()
                            }
                        }
                        QrLoginResult.LOGIN_REFUSE -> {
                            val fragment = target as QRCodeLoginVerifyFragment
                            val message = fragment.refuseMessage
                            if (message != null) {
                                ToastBuilder6(fragment.requireActivity()).let {
                                    it.setSticky(true)
                                    it.setText(message)
                                    it.show()
                                }
                            }
                            val activity = (target as QRCodeLoginVerifyFragment).activity
                            if (activity != null) {
                                activity.finish()
                            }
                        }
                        QrLoginResult.SCAN_ERROR -> {
                            val activity = (target as QRCodeLoginVerifyFragment).activity
                            if (activity != null) {
                                val fragment = target as QRCodeLoginVerifyFragment
                                ToastBuilder6(fragment.requireActivity()).let {
                                    it.setSticky(true)
                                    it.setText(activity.getString(R.string.a9e))
                                    it.show()
                                }
                                activity.finish()
                            }
                        }
                        QrLoginResult.INVALID_REGION_ERROR -> {
                            val activity = (target as QRCodeLoginVerifyFragment).activity
                            if (activity != null) {
                                val fragment = target as QRCodeLoginVerifyFragment
                                ToastBuilder6(fragment.requireActivity()).let {
                                    it.setSticky(true)
                                    it.setText(activity.getString(R.string.a9d))
                                    it.show()
                                }
                                activity.finish()
                            }
                        }
                        QrLoginResult.LOGIN_CONFIRM_ERROR -> {
                            val activity = (target as QRCodeLoginVerifyFragment).activity
                            if (activity != null) {
                                val fragment = target as QRCodeLoginVerifyFragment
                                ToastBuilder6(fragment.requireActivity()).let {
                                    it.setSticky(true)
                                    it.setText(activity.getString(R.string.a9e))
                                    it.show()
                                }
                                activity.finish()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            11 -> {
                val pair = t as Pair<*, *>
                val fragment = target as QRCodeLoginVerifyFragment
                fragment.loginToken = pair.first as String?
                fragment.loginTicket = pair.second as String?
                fragment.requestLoginInfo()
            }
            12 -> {
                val fragment = target as DetailAwemeListFragment
                val followStatus = t as FollowStatus?
                if (fragment.isViewValid) {
                    val adapter = fragment.awemeAdapter
                    if (adapter != null) {
                        adapter.updateFollowStatus(followStatus)
                    }
                }
            }
            13 -> {
                if (t == true) {
                    val fragment = target as VideoViewerListFragment
                    val viewerItem = (fragment.getRecyclerView().state.getItems() as ArrayList<*>)
                        .firstOrNull { it is ViewerItem } as DiffItem2?
                    if (viewerItem != null) {
                        ListState11.remove(fragment.getRecyclerView().state, viewerItem)
                        val tipsBarrier = fragment.getTipsBarrier()
                        if (tipsBarrier != null) {
                            ViewUtils5.applyOffset(tipsBarrier, DimensionUtils2.dpToPx(DpConverter2.of(0)))
                        }
                    }
                    val recyclerView = fragment.getRecyclerView()
                    if (recyclerView != null) {
                        ViewHider3.applySpacing(DimensionUtils2.dpToPx(DpConverter2.of(8)), recyclerView)
                    }
                }
            }
            14 -> {
                (target as PauseInteractionsPage).refreshViews()
            }
            15 -> {
                val status = t as Int?
                if (status != null) {
                    // Maps the observed setting value to the reported status code.
                    var getServices: Int = status
                    when (status) {
                        0 -> {
                            getServices = 1
                        }
                        1 -> {
                            getServices = 3
                        }
                        2 -> {
                            getServices = 2
                        }
                        4 -> {
                            getServices = 3
                        }
                        else -> {
                        }
                    }

                    val finalStatus = getServices
                    val service = ServiceManager.get().getService(IEventCenter::class.java)
                    val clientData = JSONObject()
                    clientData.put("status", finalStatus)
                    service.onEvent("promote_video_visibility_result", ViewUtils5.toParams(clientData))
                }
            }
            16 -> {
                val tabName = t as String?
                val fragment = target as FavoritesFragmentV2
                val fragments = fragment.viewPager!!.fragmentItemOperator.getFragmentItems()
                if (fragments != null && fragments.isNotEmpty()) {
                    val tabs = fragment.getPagerViewModel().tabList.value as List<*>?
                    if (tabs != null && fragments.size == tabs.size) {
                        val index = fragment.findTabIndex(tabName)
                        if (index != null) {
                            val finalIndex: Int = index
                            if (FavoriteSearchSetting.isEnabled() && finalIndex == fragment.getPagerViewModel().indexOfTab("video")) {
                                val searchViewModel = fragment.getSearchViewModel()
                                if (searchViewModel != null) {
                                    val recommendWords = searchViewModel.recommendWords
                                    if (recommendWords != null) {
                                        recommendWords.reset()
                                    }
                                }
                            }
                            fragment.viewPager!!.setCurrentItem(finalIndex, false)
                        }
                    }
                }
            }
            17 -> {
                val fragment = target as FavoriteVideoTabRootFragment
                val searchViewModel = fragment.getSearchViewModel()
                if (searchViewModel != null) {
                    val searchText = searchViewModel.keyword
                    if (searchText != null) {
                        val searchEditText = fragment.searchEditText
                        if (searchEditText != null) {
                            searchEditText.setText(searchText)
                            searchEditText.setSelection(
                                ApiCallHooks.getEditTextText(
                                    searchEditText,
                                    PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOypdZDc1SYJh7FSwtQaJ5OuoLljF4g5HQ2LdpTNkqjr60Yj3qWMNNfUm2yxSpbMLdHABFv8", null)
                                ).length
                            )
                        }

                        val focusedView: View? = fragment.searchEditText
                        if (focusedView != null) {
                            focusedView.clearFocus()
                        }
                        val keyboardOwner = fragment.searchEditText
                        if (keyboardOwner != null) {
                            KeyboardUtils.hideKeyboard(keyboardOwner)
                        }

                        if (fragment.getCurrentTab() != PageMode.SEARCH_RESULT) {
                            val inputFragment = fragment.childFragmentManager.findFragmentByTag("favorite_video_tab_search_input")
                            if (inputFragment != null) {
                                val resultFragment = BioUrlNavigator.INSTANCE.getFavoriteVideoSearchResultFragment()
                                if (resultFragment != null) {
                                    val transaction = fragment.childFragmentManager.beginTransaction()
                                    transaction.setMaxLifecycle(inputFragment, Lifecycle.State.STARTED)
                                    transaction.add(R.id.hai, resultFragment, "favorite_video_tab_search_result")
                                    transaction.addToBackStack("favorite_video_tab_search_result")
                                    transaction.LJIIIZ()
                                }
                            }
                        }
                    }
                }
            }
            18 -> {
                if (t === LoadState.ERROR) {
                    val cell = target as LoadMoreCell
                    val loadMoreView = cell.itemView as StatusView4
                    val statusModel = StatusModel()
                    statusModel.title = cell.itemView.context.getString(R.string.qpy)
                    loadMoreView.setStatus(statusModel)
                    ViewUtils5.setVisibility(8, cell.itemView.findViewById<View>(R.id.yai))
                }
            }
            19 -> {
                val response = t as PoiListApi.PoiDetailResponse?
                val context = (target as PoiDetailSlashFragment).createContext()
                if (context != null) {
                    val params = context.params as PoiDetailParams?
                    if (params != null) {
                        params.response = response
                    }
                }
            }
            2 -> {
                val settingItem = target as GeofencingSettingItem
                val regions = settingItem.regions.value
                if (regions != null) {
                    val cell = settingItem.regionCell
                    val item =
                        if (regions.size == 0) {
                            TextResource("")
                        } else if (regions.size != 1) {
                            TextResource(JoinedText(regions, 5))
                        } else {
                            TextResource(ListUtils17.first(regions))
                        }
                    cell.subtitle = item
                    settingItem.notifyItemChanged()
                }
            }
            20 -> {
                val response = t as PoiListApi.PoiDetailResponse
                val poiDetailBaseUiContentComponent = target as PoiDetailBaseUiContentComponent
                if (response.dataFromAnchor != true) {
                    poiDetailBaseUiContentComponent.onDetailLoaded(response)
                }
            }
            21 -> {
                val response = t as PoiListApi.PoiDetailResponse?
                val poiDetailBaseUiSlotComponent = target as PoiDetailBaseUiSlotComponent
                if (poiDetailBaseUiSlotComponent.isNotFromAnchor(response)) {
                    poiDetailBaseUiSlotComponent.onDetailLoaded(response)
                }
            }
            22 -> {
                val response = t as PoiListApi.PoiDetailResponse?
                val assem = target as PoiDetailBaseAssem
                if (assem.isNotFromAnchor(response)) {
                    assem.onDetailLoaded(response)
                }
            }
            23 -> {
                val nonPersonalized = t as Boolean
                val fragment = target as PoiPostPageFragment
                if (!fragment.needsRefresh) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("requestForPersonalizedStatusChanged nonPersonalized=").append(nonPersonalized)
                    )
                    val sessionModel = fragment.getDataParams().poiDetailSessionModel
                    if (sessionModel != null) {
                        val sessionId = sessionModel.sessionId
                        if (!sessionId.isNullOrEmpty()) {
                            val activeSession = PoiSessionManager.sessions.get(sessionId)
                            if (activeSession != null) {
                                val sourceInstanceId = fragment.getDataParams().sourceInstanceId
                                if (!sourceInstanceId.isNullOrEmpty()) {
                                    val componentModel = SlashComponentRegistry.buildParam(sessionId, sourceInstanceId)
                                    val requestInfo = activeSession.getRequestInfo()
                                    val param = SlashRequestParam(
                                        requestInfo.requestScene,
                                        requestInfo.requestPage,
                                        GsonHelper2.toJson(componentModel),
                                        MapUtilsKt.emptyMap(),
                                        null,
                                        null
                                    )
                                    val shareViewModel: AssemViewModel<*> = fragment.getShareViewModel()
                                    shareViewModel.setStateImmediate(AFwS254S0000000_22.`get$arr$`(846))
                                    activeSession.requestData(
                                        param,
                                        sourceInstanceId,
                                        if (componentModel != null) Collections.singletonList(componentModel) else null,
                                        PoiPostPageDataCallback(BooleanHolder(), fragment)
                                    )
                                }
                            }
                        }
                    }
                }

                (target as PoiPostPageFragment).needsRefresh = false
            }
            24 -> {
                val domain = t as BaseComponentData?
                val view = target as SlashPageView
                val error = runCatching { view.setData(domain) }.exceptionOrNull()
                if (error != null) {
                    SlashComponentRegistry.getLogger().log("slash_assem_component", ErrorEvent2(error, 57))
                }
            }
            25 -> {
                val model = t as SlashComponentModel?
                (target as SlashPageView).addComponent(model)
            }
            26 -> {
                val followStatus = t as FollowStatus?
                val fragment = target as AwemeListFragmentImpl
                if (fragment.isViewValid) {
                    val adapter = fragment.awemeAdapter
                    if (adapter != null) {
                        adapter.updateFollowStatus(followStatus)
                    }
                }
            }
            27 -> {
                val fragment = target as FavoriteSearchResultFragment
                // The first emission only marks the observer as started.
                if (!fragment.hasObserved) {
                    fragment.hasObserved = true
                    return
                }
                fragment.loadMoreEnabled = false
                fragment.pageIndex = 0
                val presenter = fragment.presenter
                var model: BaseListModel? = null
                if (presenter != null) {
                    model = presenter.model as BaseListModel?
                }
                if (model is ProfileAwemeModel) {
                    model.searchParams = fragment.getSearchKeyword()
                    model.cursor = 0
                    model.requestCount++
                }
                fragment.clearData()
                fragment.startRefresh()
            }
            28 -> {
                (target as ValuedAccountPrivacySettingItemModel).notifyItemChanged()
            }
            29 -> {
                (target as ValuedAccountPrivacySettingItemModel).notifyItemChanged()
            }
            3 -> {
                (target as TargetLocationEntry).notifyItemChanged()
            }
            30 -> {
                (target as BasePrivacySettingItem).notifyItemChanged()
            }
            31 -> {
                (target as BasePrivacySettingItem).notifyItemChanged()
            }
            32 -> {
                (target as BaseSwitchSection).notifyItemChanged()
            }
            33 -> {
                (target as BaseSwitchSection).notifyItemChanged()
            }
            34 -> {
                val ref = (target as FollowPromptController).listenerRef
                if (ref != null) {
                    val strongRef = ref.get() as SectionListener?
                    if (strongRef != null) {
                        strongRef.refresh()
                    }
                }
            }
            35 -> {
                val visible = t as Boolean
                val emojiSliderReactionManager = target as EmojiSliderReactionManager
                if (visible) {
                    ViewUtils5.updateVisibility(0, emojiSliderReactionManager.cellList)
                } else {
                    ViewUtils5.updateVisibility(8, emojiSliderReactionManager.cellList)
                }
            }
            36 -> {
                val state = t as DataState?
                if (state != null) {
                    val sheet = target as EmojiStickerListSheet
                    when (state) {
                        DataState.NULL -> {
                            sheet.titleBar!!.showLoading()
                        }
                        DataState.HAS_DATA -> {
                            ViewUtils5.applyVisibility(sheet.titleBar, 8)
                            ViewUtils5.updateVisibility(0, sheet.recyclerView)
                        }
                        DataState.NO_DATA -> {
                            ViewUtils5.applyVisibility(sheet.titleBar, 0)
                            ViewUtils5.updateVisibility(8, sheet.recyclerView)
                            sheet.titleBar!!.setStatus(sheet.listProvider.value as StatusModel?)
                        }
                        else -> {
                        }
                    }
                }
            }
            37 -> {
                (target as RadioGroupBuilder).notifyItemChanged()
            }
            38 -> {
                (target as RadioGroupBuilder).notifyItemChanged()
            }
            39 -> {
                val inputResults = t as List<*>?
                if (inputResults != null) {
                    if (inputResults.isNotEmpty()) {
                        (target as FeedStatusViewer).updateVisibility(true, false)
                    } else {
                        (target as FeedStatusViewer).updateVisibility(false, false)
                    }
                }
            }
            4 -> {
                val targetPoi = t as TargetPoiData?
                (target as PoiMapModeMapAssem).getMapVM3().setState(AwS570S0100000_8(targetPoi, 767))
            }
            40 -> {
                val inputResults = t as List<*>?
                if (inputResults != null) {
                    if (inputResults.isNotEmpty()) {
                        (target as FeedStatusViewer).updateVisibility(true, true)
                    } else {
                        (target as FeedStatusViewer).updateVisibility(false, true)
                    }
                }
            }
            41 -> {
                val bottomMargin = t as Int?
                if (bottomMargin != null) {
                    val margin = if (bottomMargin <= 0) FeatureFlags136.getDefaultBottomMargin() else bottomMargin
                    val ecAssem = target as EcMixMallDiversionAssem
                    val marginLayoutParams = ecAssem.getTopContainer().layoutParams as? ViewGroup.MarginLayoutParams
                    if ((marginLayoutParams?.bottomMargin ?: 0) != margin) {
                        RtlUtils4.setMargins(ecAssem.getTopContainer(), 0, 0, 0, margin, false, 16)
                    }

                    val marginLayoutParams2 = ecAssem.getBottomContainer().layoutParams as? ViewGroup.MarginLayoutParams
                    val bottomMargin2 = marginLayoutParams2?.bottomMargin ?: 0
                    if (bottomMargin2 != margin) {
                        RtlUtils4.setMargins(ecAssem.getBottomContainer(), 0, 0, 0, margin, false, 16)
                    }

                    // The floating container is looked up lazily from the container view.
                    var container: View? = ecAssem.floatingContainer
                    if (container == null) {
                        container = ecAssem.getContainerView()?.findViewById<View>(R.id.hnc)
                        ecAssem.floatingContainer = container as FrameLayout?
                    }
                    val marginLayoutParams3 = container!!.layoutParams as? ViewGroup.MarginLayoutParams
                    if ((marginLayoutParams3?.bottomMargin ?: 0) != margin) {
                        var floatingView: View? = ecAssem.floatingContainer
                        if (floatingView == null) {
                            floatingView = ecAssem.getContainerView()?.findViewById<View>(R.id.hnc)
                            ecAssem.floatingContainer = floatingView as FrameLayout?
                        }
                        RtlUtils4.setMargins(floatingView, 0, 0, 0, margin, false, 16)
                    }
                }
            }
            42 -> {
                (target as SwitchGroupBuilder).notifyItemChanged()
            }
            43 -> {
                (target as SwitchGroupBuilder).notifyItemChanged()
            }
            44 -> {
                val param = t as Pair<*, *>?
                if (param != null) {
                    val fragment = target as LiveSearchResultFragment
                    val editText = fragment.searchInput
                    val currentText = if (editText != null) {
                        ApiCallHooks.getEditTextText(
                            editText,
                            PrivacyCert("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7S+2DnkbzffxjyqvOq01IYdy3U3sot4Nq0BUPT9XZNE/sSZ7pF27HePL3ouwTvs=", null)
                        )
                    } else {
                        null
                    }
                    if (!TextUtils.equals(currentText, param.first as CharSequence?)) {
                        val editTxt = fragment.searchInput
                        if (editTxt != null) {
                            editTxt.setText(param.first as CharSequence?)
                        }
                        val selectionText = fragment.searchInput
                        if (selectionText != null) {
                            selectionText.setSelection((param.first as String).length)
                        }
                        if ((param.second as Number).toInt() != 0) {
                            fragment.startSearch(false)
                        } else {
                            fragment.startSearch(true)
                        }
                    }
                }
            }
            45 -> {
                (target as BasePrivacyOption).notifyItemChanged()
            }
            46 -> {
                (target as BasePrivacyOption).notifyItemChanged()
            }
            47 -> {
                val info = t as RoamingLocationInfo?
                if (!NearbyTabState.isEnabled()) {
                    (target as NearbyTabHolder).reset()
                }

                val nearbyTabView = target as NearbyTabHolder
                val tabNameText = nearbyTabView.tabNameText
                val builder = StringBuilderUtils.acquire()
                    .append("NearbyTabView updateTextView: ")
                    .append(info?.manualRegionName)
                    .append(", context: ")
                val logContext = nearbyTabView.rootView.context
                StringBuilderUtils.release(builder.append(if (logContext != null) TuxDialogHelper.findActivity(logContext) else null))

                val manualRegionName = info?.manualRegionName
                if (manualRegionName != tabNameText.text.toString()) {
                    tabNameText.setText(NearbyTabState.validateTabName(manualRegionName))
                    val context = nearbyTabView.rootView.context
                    if (context != null) {
                        val activity = TuxDialogHelper.findActivity(context)
                        if (activity != null) {
                            val strip = AbilityRegistry.getAbility(AbilityScope.of(activity, null), ITabStrip::class.java, null)
                            if (strip != null) {
                                strip.showTabStrip()
                            }
                        }
                    }
                }

                NearbyTabState.currentTabName = (target as NearbyTabHolder).tabNameText.text.toString()
            }
            48 -> {
                val items = t as Collection<*>?
                val fragment = target as DiscoveryFragment
                val contentAdapter = (fragment.getRecyclerView().adapter as WrapperAdapter).innerAdapter as ContentAdapter
                if (items != null) {
                    (contentAdapter.items as ArrayList<Any?>).clear()
                    (contentAdapter.items as ArrayList<Any?>).addAll(items)
                    contentAdapter.notifyDataSetChanged()
                }
            }
            49 -> {
                val hasMore = t as Boolean
                val fragment = target as DiscoveryFragment
                val adapter = fragment.getRecyclerView().adapter as LoadMoreAdapterWrapper
                if (hasMore) {
                    adapter.setLoadMoreState(1)
                } else {
                    adapter.setLoadMoreState(2)
                }
            }
            5 -> {
                val targetPoi = t as TargetPoiData?
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("card_view observe target poi id: ").append(targetPoi?.poiId)
                )

                val cardPager = (target as PoiMapModeHorizontalCardAssem).cardPager
                if (cardPager != null) {
                    val viewItemOperator = cardPager.viewItemOperator
                    if (viewItemOperator != null) {
                        val state = viewItemOperator.state
                        if (state != null) {
                            val items = state.getItems()
                            val fragment = target as PoiMapModeHorizontalCardAssem
                            (items as ArrayList<*>).forEachIndexed { index, element ->
                                val item = element as DiffItem2?
                                if (item is HorizontalCardItem && StringParser.isNotEmpty(targetPoi?.poiId)) {
                                    val card = item.card
                                    if (card?.poiId == targetPoi?.poiId) {
                                        val pager = fragment.cardPager
                                        if (pager == null || index != pager.currentItem) {
                                            StringBuilderUtils.release(
                                                StringBuilderUtils.acquire()
                                                    .append("card_view observe target poi id: ")
                                                    .append(targetPoi?.poiId)
                                                    .append(" index: ")
                                                    .append(index)
                                            )
                                            fragment.scrollingToTarget = true
                                            val postTarget = fragment.cardPager
                                            if (postTarget != null) {
                                                HandlerHook.viewPost(postTarget, ARunnableS32S0101000_22(index, fragment, 3))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            50 -> {
                val success = t as Boolean
                val fragment = target as DiscoveryFragment
                if (fragment.getRefreshLayout().isEnabled) {
                    fragment.getRefreshLayout().setRefreshing(false)
                    fragment.getRefreshLayout().setSelected(false)
                }

                if (fragment.getStatusView() != null) {
                    if (!success) {
                        ToastBuilder6(fragment).let {
                            it.setTextRes(R.string.lg1)
                            it.show()
                        }

                        if (fragment.hasLoadedData) {
                            ViewUtils5.applyVisibility(fragment.getStatusView(), 8)
                            return
                        }
                        ViewUtils5.applyVisibility(fragment.getStatusView(), 0)
                        val view = fragment.getStatusView()
                        val statusModel = StatusModel()
                        EmptyStateHelper.setupNoWifiWithRetry(statusModel, DiscoveryRetryAction(fragment))
                        view.setStatus(statusModel)
                        return
                    }

                    fragment.hasLoadedData = true
                    ViewUtils5.applyVisibility(fragment.getStatusView(), 8)
                }
            }
            51 -> {
                if (!(t as Boolean)) {
                    ((target as DiscoveryFragment).getRecyclerView().adapter as LoadMoreAdapterWrapper).setLoadMoreState(3)
                }
            }
            52 -> {
                val targetPoi = t as TargetPoiDataAlt?
                (target as PoiMapDetailMapAssem).getMapVm().setState(AwS584S0100000_22(targetPoi, 889))
            }
            53 -> {
                val targetPoi = t as TargetPoiDataAlt?
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("card_view observe target poi id: ").append(targetPoi?.poiId)
                )

                val fragment = target as PoiMapDetailCommonHorizontalCardAssem
                val cardPager = fragment.cardPager
                if (cardPager != null) {
                    val viewItemOperator = cardPager.viewItemOperator
                    if (viewItemOperator != null) {
                        val state = viewItemOperator.state
                        if (state != null && state.getItemCount() > 0) {
                            fragment.scrollToCard(targetPoi)
                            return
                        }
                    }
                }

                fragment.scrollOnUpdate = true
            }
            54 -> {
                val status = t as Boolean?
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("observe feedsNonPersonalizedLiveData value=").append(status)
                )

                val nearbyFeedNonPersonalizedComponent = target as NearbyFeedNonPersonalizedComponent
                if (!nearbyFeedNonPersonalizedComponent.ignoreNextChange) {
                    ((nearbyFeedNonPersonalizedComponent.sharedViewModelLazy as DeferredValue2).getValue() as NearbyFeedSharedViewModel)
                        .personalizedChanged = true
                    ((nearbyFeedNonPersonalizedComponent.sharedViewModelLazy as DeferredValue2).getValue() as NearbyFeedSharedViewModel)
                        .cardShownOnce = true
                    NearbyFeedCache.clear()
                    val nonPersonalized: Boolean = status!!
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("requestForPersonalizedStatusChanged nonPersonalized=").append(nonPersonalized)
                    )
                    val vmScope = ((nearbyFeedNonPersonalizedComponent.sharedViewModelLazy as DeferredValue2).getValue() as AssemViewModel<*>)
                        .getAssemVMScope()
                    CoroutineLauncher6.launch(vmScope, null, null, PersonalizedStatusChangedCoroutine(nearbyFeedNonPersonalizedComponent, null), 3)
                }

                (target as NearbyFeedNonPersonalizedComponent).ignoreNextChange = false
            }
            55 -> {
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("NearbyContentAssem observe feedsNonPersonalizedLiveData value=").append(t)
                )

                val nearbyContentAssem = target as NearbyContentAssem
                if (!nearbyContentAssem.ignoreNextChange) {
                    (nearbyContentAssem.nonPersonalizedVM.value as NonPersonalizedVM).resetData()
                    (nearbyContentAssem.nonPersonalizedVM.value as NonPersonalizedVM).loadData(0, null)
                    NearbyFeedCache.clear()
                    nearbyContentAssem.sendEvent(PageLoadTracker3(CacheStatus2.PERSONALIZED_CHANGED))
                }

                (target as NearbyContentAssem).ignoreNextChange = false
            }
            56 -> {
                val visibility = t as PrivacyVisibility
                val fragment = target as PaPromptFragment
                when (visibility) {
                    PrivacyVisibility.PUBLIC -> {
                        fragment.getOnaButton().setEnabled(true)
                        fragment.getOnaButton().setText(fragment.getString(R.string.qen))
                        fragment.getPrivateOption().setChecked(false)
                        fragment.getPublicOption().setChecked(true)
                    }
                    PrivacyVisibility.PRIVATE -> {
                        fragment.getOnaButton().setEnabled(true)
                        fragment.getOnaButton().setText(fragment.getString(R.string.qem))
                        fragment.getPrivateOption().setChecked(true)
                        fragment.getPublicOption().setChecked(false)
                    }
                    else -> {
                        fragment.getOnaButton().setEnabled(false)
                        fragment.getOnaButton().setText(fragment.getString(R.string.qek))
                        fragment.getPrivateOption().setChecked(false)
                        fragment.getPublicOption().setChecked(false)
                    }
                }
            }
            57 -> {
                val loading = t as Boolean
                val fragment = target as PaPromptFragment
                if (loading) {
                    if (fragment.getViewModel().selectedVisibility.value == PrivacyVisibility.REMIND_LATER) {
                        val dialog = fragment.unusedLazy.value as LoadingDialog3?
                        if (dialog != null) {
                            ViewUtils5.showSafely(dialog)
                        }
                    } else {
                        fragment.getOnaButton().setLoading(true)
                        if (fragment.getViewModel().selectedVisibility.value == PrivacyVisibility.PRIVATE) {
                            fragment.getPrimaryButton().setLoading(true)
                        }
                        if (fragment.getViewModel().selectedVisibility.value == PrivacyVisibility.PUBLIC) {
                            fragment.getPublicButton().setLoading(true)
                        }
                    }
                } else {
                    if (fragment.getViewModel().selectedVisibility.value != PrivacyVisibility.REMIND_LATER) {
                        fragment.getOnaButton().setLoading(false)
                        fragment.getPrimaryButton().setLoading(false)
                        fragment.getPublicButton().setLoading(false)
                    } else {
                        val dialog = fragment.unusedLazy.value as LoadingDialog3?
                        if (dialog != null) {
                            dialog.dismiss()
                            DialogUtils4.afterDismiss(dialog)
                        }
                    }
                }
            }
            58 -> {
                val visibility = t as PrivacyVisibility
                val fragment = target as PaPromptFragmentForExistingUsers
                when (visibility) {
                    PrivacyVisibility.PRIVATE -> {
                        fragment.getConfirmButton().setText(fragment.getString(R.string.qf5))
                        fragment.getSecondaryButton().setText(fragment.getString(R.string.qf8))
                        ViewUtils5.changeVisibility(fragment.getPrivateLayout(), 0)
                        ViewUtils5.changeVisibility(fragment.getPublicLayout(), 8)
                    }
                    PrivacyVisibility.PUBLIC -> {
                        fragment.getConfirmButton().setText(fragment.getString(R.string.qf7))
                        fragment.getSecondaryButton().setText(fragment.getString(R.string.qf6))
                        ViewUtils5.changeVisibility(fragment.getPrivateLayout(), 8)
                        ViewUtils5.changeVisibility(fragment.getPublicLayout(), 0)
                    }
                    else -> {
                        fragment.getConfirmButton().setText(fragment.getString(R.string.qf7))
                        fragment.getSecondaryButton().setText(fragment.getString(R.string.qf6))
                        ViewUtils5.changeVisibility(fragment.getPrivateLayout(), 8)
                        ViewUtils5.changeVisibility(fragment.getPublicLayout(), 0)
                    }
                }
            }
            59 -> {
                val loading = t as Boolean
                val fragment = target as PaPromptFragmentForExistingUsers
                if (loading) {
                    if (fragment.getViewModel().selectedVisibility.value == PrivacyVisibility.REMIND_LATER) {
                        val dialog = fragment.loadingDialog.value as LoadingDialog3?
                        if (dialog != null) {
                            ViewUtils5.showSafely(dialog)
                        }
                    } else {
                        if (fragment.getViewModel().selectedVisibility.value == PrivacyVisibility.PRIVATE) {
                            fragment.getConfirmButton().setLoading(true)
                        }
                        if (fragment.getViewModel().selectedVisibility.value == PrivacyVisibility.PUBLIC) {
                            fragment.getSecondaryButton().setLoading(true)
                        }
                    }
                } else {
                    if (fragment.getViewModel().selectedVisibility.value != PrivacyVisibility.REMIND_LATER) {
                        fragment.getConfirmButton().setLoading(false)
                        fragment.getSecondaryButton().setLoading(false)
                    } else {
                        val dialog = fragment.loadingDialog.value as LoadingDialog3?
                        if (dialog != null) {
                            dialog.dismiss()
                            DialogUtils4.afterDismiss(dialog)
                        }
                    }
                }
            }
            6 -> {
                val jy = t as HighLightPoiData?
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("Horizontal Card Assem observe target poi id: ").append(jy?.poiId)
                )

                val info = (target as PoiRevisitHorizontalCardAssem).getPageVM23().getCardListResponse(true, true, true)
                if (info != null) {
                    val poiCardList = info.poiCardList
                    if (poiCardList != null) {
                        val fragment = target as PoiRevisitHorizontalCardAssem
                        poiCardList.forEachIndexed { index, model ->
                            if (StringParser.isNotEmpty(jy?.poiId) && model.poiId == jy?.poiId) {
                                val builder = StringBuilderUtils.acquire()
                                    .append("Horizontal Card Assem observe target poi id: ")
                                    .append(jy?.poiId)
                                    .append(" index: ")
                                    .append(index)
                                    .append(", currentIndex=")
                                val logPager = fragment.cardPager
                                StringBuilderUtils.release(builder.append(if (logPager != null) Integer.valueOf(logPager.currentItem) else null))
                                val pager = fragment.cardPager
                                if (pager == null || index != pager.currentItem) {
                                    fragment.scrollingToTarget = true
                                    val postTarget = fragment.cardPager
                                    if (postTarget != null) {
                                        HandlerHook.viewPost(postTarget, ARunnableS32S0101000_22(index, fragment, 4))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            60 -> {
                val isVideoTab = t as Boolean
                val fragment = target as FavoritesFragmentV2
                if (fragment.rootLayout != null && FavoriteSearchSetting.isEnabled()) {
                    val videoTagIndex = fragment.getPagerViewModel().indexOfTab("video")
                    if (videoTagIndex >= 0 && fragment.currentTabIndex == videoTagIndex) {
                        fragment.setHeaderVisible(!isVideoTab, true)
                    }
                }
            }
            61 -> {
                (target as SpamFilterSwitch).notifyItemChanged()
            }
            62 -> {
                (target as SpamFilterSwitch).notifyItemChanged()
            }
            63 -> {
                (target as CareModeSwitchItem).notifyItemChanged()
            }
            64 -> {
                (target as CareModeSwitchItem).notifyItemChanged()
            }
            65 -> {
                (target as FilterAllCommentsItem).notifyItemChanged()
            }
            66 -> {
                (target as FilterAllCommentsItem).notifyItemChanged()
            }
            67 -> {
                val nonPersonalized = t as Boolean?
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("observe feedsNonPersonalizedLiveData value=").append(nonPersonalized)
                )

                val basePoiPostNonPersonalizedComponent = target as BasePoiPostNonPersonalizedComponent
                if (!basePoiPostNonPersonalizedComponent.ignoreNextChange) {
                    val nonPersonalized2: Boolean = nonPersonalized!!
                    val builder = StringBuilderUtils.acquire()
                        .append("requestForPersonalizedStatusChanged nonPersonalized=")
                        .append(nonPersonalized2)
                        .append(",extras:")
                    val logParam = basePoiPostNonPersonalizedComponent.getPanelContext().feedParam
                    StringBuilderUtils.release(builder.append(logParam?.extra))
                    val feedParam = basePoiPostNonPersonalizedComponent.getPanelContext().feedParam
                    if (feedParam != null) {
                        val extra = feedParam.extra
                        if (extra != null) {
                            val sessionId = extra.get("poi_session_id")
                            if (!sessionId.isNullOrEmpty()) {
                                val activeSession = PoiSessionManager.sessions.get(sessionId)
                                if (activeSession != null) {
                                    val feedParam2 = basePoiPostNonPersonalizedComponent.getPanelContext().feedParam
                                    if (feedParam2 != null) {
                                        val extra2 = feedParam2.extra
                                        if (extra2 != null) {
                                            val sourceInstanceId = extra2.get("source_instance_id")
                                            if (!sourceInstanceId.isNullOrEmpty()) {
                                                val componentModel = SlashComponentRegistry.buildParam(sessionId, sourceInstanceId)
                                                val requestInfo = activeSession.getRequestInfo()
                                                val param = SlashRequestParam(
                                                    requestInfo.requestScene,
                                                    requestInfo.requestPage,
                                                    GsonHelper2.toJson(componentModel),
                                                    MapUtilsKt.emptyMap(),
                                                    null,
                                                    null
                                                )
                                                val pageStateAbility = basePoiPostNonPersonalizedComponent.pageStateAbility.value as IPageStateAbility?
                                                if (pageStateAbility != null) {
                                                    pageStateAbility.setLoadingState(true, true)
                                                }

                                                activeSession.requestData(
                                                    param,
                                                    sourceInstanceId,
                                                    if (componentModel != null) Collections.singletonList(componentModel) else null,
                                                    PoiNonPersonalizedCallback(BooleanHolder(), basePoiPostNonPersonalizedComponent)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                (target as BasePoiPostNonPersonalizedComponent).ignoreNextChange = false
            }
            68 -> {
                (target as RemoveOffOptionItem).notifyItemChanged()
            }
            69 -> {
                val filterState = (t as Number).toInt()
                val page = target as CommentFilterKeywordsPageV2
                val switchCell = page.keywordSwitchCell
                if (switchCell != null) {
                    RoundBackgroundHelper.setRoundBackground(switchCell, true, filterState != 1)
                    val check = SwitchCell3(switchCell.context)
                    check.setChecked(filterState == 1)
                    check.setOnCheckedChangeListener(CheckedChangeListener10(page, 5))
                    switchCell.setAccessory(check)
                }

                val keywordsContainer = (target as CommentFilterKeywordsPageV2).keywordsContainer
                if (keywordsContainer != null) {
                    ViewUtils5.setVisibility(if (filterState != 1) 8 else 0, keywordsContainer)
                }

                if (filterState == 1 && !(target as CommentFilterKeywordsPageV2).getKeywordsVM().keywordsLoaded) {
                    val vm = (target as CommentFilterKeywordsPageV2).getKeywordsVM()
                    CommentSafetyServiceLocator.getSafetyService()
                        .checkRequest(CommentFilterApi.service.getCommentFilterKeywords(), "/aweme/v2/comment/filter/get_words/", null)
                        .subscribeOn(IoScheduler2.io())
                        .observeOn(MainScheduler.main())
                        .subscribe(AfS175S0100000_22(vm, 50), CommentFilterKeywordsLog.INSTANCE)
                }
                BulletinSettingsRepository.INSTANCE.setKeywordFilterState(filterState)
            }
            7 -> {
                val time = t as Long?
                val timeText = (target as QRCodeLoginVerifyFragment).timeText
                if (timeText != null) {
                    // The observed value is in seconds.
                    val date = Date(time!! * 1000)
                    val dateFormat = SimpleDateFormat("MMMM dd, yyyy, hh:mm a", Locale.getDefault())
                    timeText.setText(dateFormat.format(date))
                }
            }
            70 -> {
                val items = t as ArrayList<Any?>?
                val textListAdapter = target as TextListAdapter
                textListAdapter.items = items
                textListAdapter.notifyDataSetChanged()
            }
            71 -> {
                (target as DisclosurePrivacyModel).notifyItemChanged()
            }
            72 -> {
                (target as Observer<Any?>).onChanged(t)
            }
            73 -> {
                val data = (t as SlashComponentModel).data
                if (data != null) {
                    (target as Observer<Any?>).onChanged(data)
                }
            }
            74 -> {
                (target as Observer<Any?>).onChanged(t)
            }
            75 -> {
                val data = (t as SlashComponentModel).data
                if (data != null) {
                    (target as Observer<Any?>).onChanged(data)
                }
            }
            76 -> {
                (target as PoiThirdPartyPage).iabStatus = t as IabStatus?
            }
            8 -> {
                val hint = t as String?
                val tipsText = (target as QRCodeLoginVerifyFragment).tipsText
                if (tipsText != null) {
                    tipsText.setText(hint)
                }

                val contentLayout = (target as QRCodeLoginVerifyFragment).contentLayout
                if (contentLayout != null) {
                    ViewUtils5.setLayoutVisibility(0, contentLayout)
                }
            }
            9 -> {
                val hint = t as String?
                val hintText = (target as QRCodeLoginVerifyFragment).hintText
                if (hintText != null) {
                    hintText.setText(hint)
                }
            }
            else -> {
            }
        }
    }
}
