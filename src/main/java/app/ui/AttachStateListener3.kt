/*
 * Routes a view's attach and detach callbacks to one of many card, holder and fragment behaviours,
 * chosen by the integer kind given at construction and applied to the untyped host. Each branch
 * casts host to the type its kind expects, so pairing a kind with a host of another type throws
 * ClassCastException when the callback fires. Most kinds pair their work: listeners, observers and
 * key-down handlers added on attach are removed on detach, and flags or timestamps set on attach
 * are cleared or turned into durations on detach. Some kinds act in only one callback, and since
 * neither when has an else, a kind with no branch in a callback does nothing there. The listener
 * itself keeps one piece of state, a weak reference to the last lifecycle owner hooked up by kind
 * 2.
 */
package app.ui

import Y.ObserverLambda
import Y.RunnableLambda
import X._18IJ
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.widget.EcHintInfoAssem
import com.ss.android.ugc.aweme.feed.earphone.IEarphonePlayerControlService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardLivePlayerAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardVideoPlayerAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.grid.subcard.assem.ProductAggregationSubCardAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.subcard.assem.SearchSubCardAssem
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchCardCommonAbilityImpl
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchCardMobAbilityImpl
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.common.viewmodel.SearchGlobalViewModel
import com.ss.android.ugc.aweme.search.pages.result.autoplay.core.viewmodel.Taco
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoCardAbility
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoCardAssem
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoSugCell
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.Lemon8FakeAutoplayMobAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchlemon8photo.core.ui.assem.Lemon8ImageAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveCardBottomAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleCommonAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoPhotoCommentAnchorAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.utils.SearchPhotoCoverLabelAssem
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.ImageLandingLoadingItemAssem
import com.ss.android.ugc.aweme.search.pages.result.photosearch.SearchCardCellCommonAbilityImpl
import com.ss.android.ugc.aweme.search.pages.result.photosearch.SearchCardCellMobAbilityImpl
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.expand.Top1AnswerExpandCardAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.FoldableSectionHeaderAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.online.SearchOnlinePovCardRootAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.hybrid.SearchAdHybridContentAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.hybrid.logger.BshCardVisibilityManager
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.mixedcreativecard.SearchAdMixedCreativeCardAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.oleproductaggregationcard.SearchAdOLEProductAggregationCardAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.photo.SearchAdPhotoCardContentAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.searchbrand.SearchAdBrandZoneContentAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.topsinglecard.SearchAdTopLiveSingleCardAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.topsinglecard.SearchAdTopPhotoSingleCardAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.topsinglecard.SearchAdTopVideoSingleCardAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui.SearchMixLiveCardContentAssem
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.nativetab.ability.ISearchPageListAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.VisualSearchAICardRootAssem
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.VisualSearchGeneralTabFragment
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.SmartSearchGeneralListFragment
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS571S0100000_9
import org.greenrobot.eventbus.EventBus

/**
 * Attach-state listener shared by many search cards; [kind] selects which card behaviour runs.
 */
@Suppress("UNCHECKED_CAST")
class AttachStateListener3(
    @JvmField var host: Any?,
    @JvmField val kind: Int,
) : View.OnAttachStateChangeListener {

    /**
     * Last lifecycle owner whose state and earphone events were hooked up by kind 2. Comparing
     * against it stops a reattach inside the same owner from adding the same observers again. It
     * is held weakly, so this listener does not by itself keep the owner reachable.
     */
    private var observedOwner: WeakReference<LifecycleOwner>? = null

    /**
     * Runs the attach half of the behaviour chosen by kind. Several branches return early, and the
     * steps after that point are then skipped rather than failing.
     */
    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> {
                val self = host as SearchLiveCardBottomAssem
                // The AI summary event is sent only when the card shows the summary. When the
                // author is missing, its fields go out as null params, and follow_status falls
                // back to 0.
                if (!self.showAiSummary) return
                val aweme = self.currentAweme
                AiSummaryEventBuilder().apply {
                    appendParam("ai_summary_content", aweme?.author?.roomTitleAiSummary ?: "")
                    appendParam("enter_from_merge", "general_search")
                    setEnterMethod("live_cover")
                    appendParam("action_type", "click")
                    appendParam("anchor_id", aweme?.author?.uid)
                    appendParam("user_id", (ServiceLocator31.getUserService() as AccountUserService).curUserId)
                    appendParam("room_id", aweme?.author?.let { UserRoomIdResolver.getRoomIdFromUser(it).toString() })
                    appendParam("follow_status", (aweme?.author?.followStatus ?: 0).toString())
                }.post()
            }
            1 -> {
                val self = host as LiveCardViewHolder
                // The lifecycle owner is looked up from the item view on each attach, so it
                // resolves to whatever hosts the view at that moment. The key-down listener is
                // registered only when that owner is a KeyDownActivity, and the detach branch
                // unregisters it after the same lookup.
                val owner = SAFHelper.findViewLifecycleOwner(
                    self.itemView,
                    ActivityResolver.findActivity(self.itemView.context)
                )
                if (owner is KeyDownActivity) {
                    owner.registerActivityOnKeyDownListener(self.keyDownListener)
                }
                // The playback callback and the scroll listener are registered here and released
                // in the matching detach branch, so each attach is balanced by one detach.
                self.playbackListener?.onViewAttachedToWindow()
                PlaybackRegistry.register(self.scrollListener)
            }
            2 -> {
                val self = host as MediaBoxController
                // The attached flag is raised first on attach and cleared first on detach,
                // whatever happens with preload wiring below.
                self.attachState.attached = true
                // Logging runs only when the local-test flag is on and includes the controller's
                // own description.
                if (SearchDebugFlags.IS_LOCAL_TEST) {
                    StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder().append("videoView onViewAttachedToWindow, ")
                            .append(self.describe()).append('.')
                    )
                }
                // Preload wiring needs a fragment lifecycle owner found from the view. When it is
                // the same owner as last time, the whole block is skipped, so observers are added
                // once per owner rather than once per attach. Example: attach, detach and attach
                // again inside one fragment wires things once; attaching under another fragment
                // wires them again for that owner.
                if (self.preloadEnabled) {
                    val fragment = FragmentFinder2.findFragment(v)
                    val activity = fragment?.activity
                    SAFHelper.findFragmentLifecycleOwner(fragment, activity)
                        ?.takeIf { it !== observedOwner?.get() }?.let { lifecycleOwner ->
                        observedOwner = WeakReference(lifecycleOwner)
                        // The LiveData observer is bound to lifecycleOwner, so LiveData drops it
                        // when that owner is destroyed. It is added only when the fragment has an
                        // activity. The earphone hook is added only while the service reports
                        // earphone control enabled.
                        if (activity != null) {
                            ActivityViewModelProvider.get(fragment, activity).stateData.observe(
                                lifecycleOwner,
                                ObserverLambda(self, 3)
                            )
                        }
                        val service = ServiceManager.get()
                            .getService(IEarphonePlayerControlService::class.java)
                        if (service.isEarphoneControlEnabled()) {
                            service.observeEarphoneEvents(lifecycleOwner, PlayerSurfaceCallback(self))
                        }
                    }
                }
            }
            // Reports the personalized search text show event in the card's ability scope on every
            // attach.
            4 -> {
                val self = host as EcHintInfoAssem
                EcomLiveDispatcher.trackSearchEvent(
                    AbilityUtil.getScope(self),
                    "tiktokec_personalized_search_text_show"
                )
            }
            5 -> {
                val self = host as SearchCardVideoPlayerAssem
                // Registers the player listener on attach; the detach branch unregisters the same
                // listener.
                PlaybackRegistry.register(self.playerListener)
            }
            6 -> {
                val self = host as SearchCardLivePlayerAssem
                // Starts a coroutine in the assem's lifecycle scope on each attach. The detach
                // branch unregisters playerListener from PlaybackRegistry.
                CoroutineLauncher4.launch(
                    self.lifecycleScope,
                    null,
                    null,
                    LivePlayerSuspendLambda(self, null),
                    3
                )
            }
            7 -> {
                // The player listener is added only when the lazily resolved card ability is
                // present. On detach it is removed last, after the ad binder and the sub-card
                // ability have been told.
                val self = host as SearchSubCardAssem
                (self.cardLazy.value as SearchComponentCenter.Player.PlayerControlAbility?)
                    ?.addPlayerListener(self.playerListener)
                self.adBinder?.onViewAttachedToWindow()
                // The sub-card ability hears of the attach only when one exists. It receives the
                // card scope and the assem's item, cast to DiffItem.
                val subCardAbility = self.getSubCardAbility()
                if (subCardAbility != null) {
                    val item = SubCardDataUtil.getItem(self) as DiffItem
                    subCardAbility.onCardAttached(SubCardDataUtil.getCardScope(self), item)
                }
            }
            8 -> {
                // Fans the callback out to every listener in attachListeners, in list order,
                // passing the same view. Kind 49 does the same for the cell ability and its own
                // list.
                for (instance in (host as SearchCardCommonAbilityImpl).attachListeners.value
                        as ArrayList<View.OnAttachStateChangeListener>) {
                    instance.onViewAttachedToWindow(v)
                }
            }
            9 -> {
                // Item info is read from the view first, so items marked skipShowMob never send a
                // show event, even when mob is enabled.
                val itemInfo = SearchItemInfoRegistry.fromView(v).getItemInfoState().getCurrent() as SearchItemInfo
                if (itemInfo.skipShowMob) {
                    return
                }
                val self = host as SearchCardMobAbilityImpl
                if (self.mobEnabled) {
                    self.sendShowEvent(emptyMap())
                }
            }
            10 -> {
                val self = host as SearchTakoCardAssem
                // All three hooks need the assem to be a LifecycleOwner: the lifecycle observer,
                // the global state observer bound to the assem, and the scroll listener on the
                // enclosing RecyclerView when one is found. Detach removes them in reverse order.
                if (self is LifecycleOwner) {
                    self.lifecycle.addObserver(self.lifeCycleListener)
                    val data = (self.globalViewModel.value as SearchGlobalViewModel?)?.stateData
                    data?.observe(self, self.stateObserver)
                    val recyclerView = self.findRecyclerView()
                    recyclerView?.addOnScrollListener(self.scrollListener)
                }
            }
            11 -> {
                val self = host as SearchTakoSugCell
                // Nothing is reported until render data is bound. Once it is, the card ability and
                // the sug list ability are each told independently, and either may be absent.
                val bindData = self.item as TakoSugCardRenderData?
                if (bindData != null) {
                    val cardListener = self.cardAbility.value as SearchTakoCardAbility?
                    cardListener?.onSugCardShow(bindData)
                    val sugListener =
                        self.sugListAbility.value as SearchComponentCenter.SearchTakoSugListComponent.ISearchTakoSugListAbility?
                    if (sugListener != null) {
                        val sugItem = bindData.sugItem
                        // The sug list receives the item's index, text and type as separate
                        // values.
                        sugListener.onSugItemShow(sugItem.index, sugItem.text, sugItem.type)
                    }
                }
            }
            14 -> {
                val self = host as SearchVideoHolder
                // Delegates straight to the holder's own attach handling; detach does the same.
                self.onViewAttachedToWindow()
            }
            16 -> {
                val self = host as ImageLandingLoadingItemAssem
                // On each attach the loading view gets applyVisibility(0) and its shimmer is
                // started. A null loading view skips both.
                self.loadingView?.let { pagerView ->
                    ViewUtils5.applyVisibility(pagerView, 0)
                }
                val shimmerView = self.loadingView
                shimmerView?.startShimmer()
            }
            17 -> {
                // When no list ability is found, the card is treated as not being in feed mode.
                val ability = AbilityUtil.getAbility(
                    FragmentAbilityHost.findScope((host as SearchCardCellMobAbilityImpl).view, null),
                    ISearchPageListAbility::class.java,
                    null
                )
                val isFeedMode = ability?.isInFeedMode() ?: false
                val isVisible = (host as SearchCardCellMobAbilityImpl).view.visibility == View.VISIBLE

                // A show event goes out only for a visible card outside feed mode. Its params come
                // from the current search context and item info, then from
                // crossResultCardMobParams if set, otherwise from resultCardMobParams. The two
                // maps are never both merged.
                if (isVisible && !isFeedMode) {
                    val self = host as SearchCardCellMobAbilityImpl
                    ReportEventBuilder(null).apply {
                        val baseContext =
                            self.contextAbility.getSearchContextState().getCurrent() as SearchContext
                        setSearchId(baseContext.searchId)
                        appendParam("search_keyword", baseContext.keyword)
                        val itemInfo = self.contextAbility.getItemInfoState().getCurrent() as SearchItemInfo
                        setListItemId(itemInfo.itemId)
                        setResultType(itemInfo.resultType)
                        val crossResultCardMobParams = self.crossResultCardMobParams
                        if (crossResultCardMobParams != null) {
                            this.params.putAll(crossResultCardMobParams)
                        } else {
                            val resultCardMobParams = self.resultCardMobParams
                            if (resultCardMobParams != null) {
                                this.params.putAll(resultCardMobParams)
                            }
                        }
                        // Item tracking reads search_result_id and list_item_id back from params
                        // that were already set, so it must run after the merges above. Decoration
                        // runs last, just before posting.
                        if (BooleanGateC.isEnabled()) {
                            ItemTracker.track(
                                this,
                                self.view,
                                this.params["search_result_id"],
                                this.params["list_item_id"]
                            )
                        }
                        EventDecorator.decorate(this)
                    }.post()
                }
            }
            18 -> {
                val self = host as SearchPovCardAssem
                // Content is bound on the first attach only. The listener then removes itself from
                // contentView, so later attaches of that view do not rebind.
                self.bindContent()
                (host as SearchPovCardAssem).contentView.removeOnAttachStateChangeListener(this)
            }
            19 -> {
                val self = host as FoldableSectionHeaderAssem
                // A missing landing page ability gives empty log params and counts of 0, so the
                // event still posts with total and opened section numbers of 0.
                val logParams = self.getLandingPageAbility()?.getLogParams() ?: emptyMap()
                val sectionCount = self.getLandingPageAbility()?.getSectionCount() ?: 0
                val openedCount = self.getLandingPageAbility()?.getDefaultOpenedSectionCount() ?: 0
                val sectionParams = mapOf(
                    "is_page" to "1",
                    "total_section_num" to sectionCount.toString(),
                    "default_opened_section_num" to openedCount.toString(),
                    "section_number" to (self.sectionItem?.data as SectionData).sectionNumber.toString()
                )
                // The section params are merged after the page log params, into one builder whose
                // params form the reported event.
                val builder = ParamsBuilder()
                builder.putAll(logParams)
                builder.putAll(sectionParams)
                EventReporter.report("search_result_section_show", builder.params)
            }
            20 -> {
                val self = host as SearchOnlinePovCardRootAssem
                // When binding throws IllegalStateException, a bind task is launched on the main
                // context instead. Either way the listener then removes itself, so attach tries to
                // bind only once.
                try {
                    self.bindContent()
                } catch (e: IllegalStateException) {
                    LifecycleUtils.launchOn(self, UiContext.MAIN, OnlinePovBindTask(self, null))
                }
                (host as SearchOnlinePovCardRootAssem).contentView.removeOnAttachStateChangeListener(this)
            }
            21 -> {
                val self = host as SearchAdHybridContentAssem
                self.showTracker?.onBind()
                self.hybridCard?.onViewAttachedToWindow()
                self.showTracker?.onClose()
                (self.detailLazy.value as SearchTopFragmentAbility?)?.let {
                    val headInsetWrapper = it.recyclerView
                    headInsetWrapper?.addOnScrollListener(self.getManager())
                }
                // The manager was just added as a scroll listener on the top fragment's
                // RecyclerView. When the content view is already visible it also checks visibility
                // now, without waiting for a scroll event.
                val videoManager = self.getManager()
                val contentView = self.contentViewLazy.value as View?
                if (contentView != null && contentView.visibility == View.VISIBLE) {
                    videoManager.checkVisible(contentView)
                }
                // Brand hybrid ads get a visibility manager built from the view holder's item view
                // and its lifecycle owner. It is created only when none exists, so repeated
                // attaches keep one; detach releases and clears it.
                if (self.contentType == AdType.BRAND_HYBRID_AD) {
                    val scope = AbilityUtil.getScope(self)
                    AbilityUtil.getAbility(
                        scope,
                        SearchServiceCenter.CardCommonAbility::class.java,
                        null
                    )?.getViewHolder()?.let {
                        val itemView = it.itemView
                        val lifecycleOwner = LifecycleUtils.findLifecycleOwner(itemView)
                        if (lifecycleOwner != null && self.visibilityManager == null) {
                            self.visibilityManager = BshCardVisibilityManager(
                                itemView,
                                lifecycleOwner,
                                AdVisibilityForwarder(self)
                            )
                        }
                    }
                }
                // The above-layer setup runs only when the aweme has a raw ad whose anole
                // components include one in the hybrid above-layer slot. Any missing step ends the
                // attach handling here.
                val aweme = self.aweme ?: return
                val rawAd = AdUtils2.getRawAd(aweme) ?: return
                val components = rawAd.anoleModel?.components
                if (components == null || components.isEmpty()) return
                components.values.find {
                    it != null && it.slotID == AdLayerType.SEARCH_AD_HYBRID_ABOVE_LAYER.value
                } ?: return
                // The raw ad is kept in aboveLayerAd before the container is found and is read
                // back a few lines below.
                self.aboveLayerAd = RawAdHolder(rawAd)
                // When the stub is found, it is inflated and its root becomes the container. A
                // ViewStub is replaced in the hierarchy once inflated, so on later attaches the
                // stub lookup fails and the container is found by its own id. Either way the
                // container is attached to the component host for the above-layer slot.
                val stub = self.getCardView().rootView.findViewById<ViewStub>(R.id.tge)
                val container: ViewGroup?
                if (stub == null) {
                    container = self.getCardView().rootView.findViewById<ViewGroup>(R.id.tgd)
                    self.hybridCard?.getComponentHost()?.attachContainer(
                        AdLayerType.SEARCH_AD_HYBRID_ABOVE_LAYER.value,
                        container
                    )
                } else {
                    container = stub.inflate() as? ViewGroup
                    self.hybridCard?.getComponentHost()?.attachContainer(
                        AdLayerType.SEARCH_AD_HYBRID_ABOVE_LAYER.value,
                        container
                    )
                }
                // Tags the container, when there is one, with a fixed string.
                container?.tag = "search_ad_above_anole_full_screen_view_container"
                // Returns before anything is registered if the holder or the container is missing.
                val adHolder = self.aboveLayerAd ?: return
                val callback = AwS571S0100000_9(self, 491)
                if (container == null) return
                // Component type of the slot rendered above the hybrid card, if any.
                val type = adHolder.rawAd.anoleModel?.components?.values?.find {
                    it != null && it.slotID == AdLayerType.SEARCH_AD_HYBRID_ABOVE_LAYER.value
                }?.type
                // Only the easter-egg component type gets a visibility callback. For any other
                // type the container is cleared and nothing is registered.
                if (ComponentType7.SEARCH_EASTER_EGG.type != type) {
                    ViewUtils5.clearContent(container, null)
                    return
                }
                // The callback is added only when the anole service and its visibility dispatcher
                // are both present.
                AnoleServiceProvider.getService()?.getVisibilityDispatcher()
                    ?.addVisibleChangedCallback(EasterEggVisibleCallback(container, type, callback))
            }
            // Kinds 22, 23, 26, 27, 28 and 31 only forward attach and detach to an optional
            // delegate, card or player module, and do nothing when it is null.
            22 -> {
                val self = host as SearchAdMixedCreativeCardAssem
                self.cardDelegate?.onViewAttachedToWindow()
            }
            23 -> {
                val self = host as SearchAdOLEProductAggregationCardAssem
                self.cardDelegate?.onViewAttachedToWindow()
            }
            24 -> {
                val self = host as SearchAdPhotoCardContentAssem
                // Both delegates are told of the attach, and attached is set true; detach tells
                // the same delegates and sets it false.
                self.showTracker?.onBind()
                self.photoDelegate?.onViewAttachedToWindow()
                self.extraDelegate?.onViewAttachedToWindow()
                self.attached = true
                self.showTracker?.onClose()
                self.showTracker?.onRelease()
            }
            25 -> {
                val self = host as SearchAdBrandZoneContentAssem
                // attachTime anchors both durations logged on detach. visibleStartTime is copied
                // from it, and visible and fullyVisible start out true.
                self.attachTime = System.currentTimeMillis()
                self.brandLogger?.onShow()
                self.refreshState("", true)
                val scope = AbilityUtil.getScope(self)
                val serviceCenter = AbilityUtil.getAbility(
                    scope,
                    SearchServiceCenter.CardCommonAbility::class.java,
                    null
                )
                serviceCenter?.getViewHolder()?.let {
                    val itemView = it.itemView
                    val lifecycleOwner = LifecycleUtils.findLifecycleOwner(itemView)
                    if (lifecycleOwner != null && self.visibilityManager == null) {
                        self.visibilityManager = BshCardVisibilityManager(
                            itemView,
                            lifecycleOwner,
                            AdBrandZoneVisibilityListener(self)
                        )
                    }
                }
                self.visibleStartTime = self.attachTime
                self.visible = true
                self.fullyVisible = true
                // The autoplay helper is added as a scroll listener on the top fragment's
                // RecyclerView only when both exist. Detach removes the same helper.
                self.autoPlayHelper?.let { helper ->
                    (self.topFragmentAbility.value as SearchTopFragmentAbility?)?.let {
                        val headInsetWrapper = it.recyclerView
                        headInsetWrapper?.addOnScrollListener(helper)
                    }
                }
            }
            26 -> {
                val self = host as SearchAdTopLiveSingleCardAssem
                self.liveCard?.onViewAttachedToWindow()
            }
            27 -> {
                val self = host as SearchAdTopPhotoSingleCardAssem
                self.photoCard?.onViewAttachedToWindow()
            }
            28 -> {
                val self = host as SearchAdTopVideoSingleCardAssem
                self.playerModule?.onViewAttachedToWindow()
            }
            30 -> {
                (host as View).removeOnAttachStateChangeListener(this)
                ViewUtils5.applyAlpha(v, 0.0f)
                v.animate().alpha(1.0f).setDuration(200L).start()
            }
            31 -> {
                val self = host as SearchMixLiveCardContentAssem
                self.cardDelegate?.onViewAttachedToWindow()
            }
            32 -> {
                // Same bind-or-retry-then-remove pattern as kind 20, using the AI card's own bind
                // task.
                val self = host as VisualSearchAICardRootAssem
                try {
                    self.bindContent()
                } catch (e: IllegalStateException) {
                    LifecycleUtils.launchOn(self, UiContext.MAIN, AiCardBindTask(self, null))
                }
                (host as VisualSearchAICardRootAssem).contentView.removeOnAttachStateChangeListener(this)
            }
            33 -> {
                // Reports attach to the sub-card ability when one exists, as kind 7 does, but
                // without the player and ad steps.
                val self = host as ProductAggregationSubCardAssem
                val listener = self.getSubCardAbility()
                if (listener != null) {
                    val item = SubCardDataUtil.getItem(self) as DiffItem
                    listener.onCardAttached(SubCardDataUtil.getCardScope(self), item)
                }
            }
            34 -> {
                val photoHolder = host as SearchPhotoHolder
                // The holder is marked attached and handed, with its hashCode, to the Taco found
                // from the item view. Its media controller is stored weakly in the session cache,
                // keyed by the aweme aid, so the cache does not keep the controller alive. Detach
                // removes that key.
                photoHolder.attached = true
                TacoFinder.find(photoHolder.itemView, false)?.attachHolder(photoHolder, photoHolder.hashCode())
                SearchSessionCache3.controllerRefs.put(
                    photoHolder.aweme?.aid ?: "",
                    WeakReference(photoHolder.getMediaController())
                )
                // Key-down registration follows the same owner lookup and KeyDownActivity check as
                // kind 1.
                val ownerActivity = SAFHelper.findViewLifecycleOwner(
                    photoHolder.itemView,
                    ActivityResolver.findActivity(photoHolder.itemView.context)
                )
                if (ownerActivity is KeyDownActivity) {
                    ownerActivity.registerActivityOnKeyDownListener(photoHolder.keyDownListener)
                }
            }
            // observeForever ties the observer to no lifecycle, so only the detach branch removes
            // host. An attach with no later detach leaves host observing.
            35 -> {
                (AvatarLogger.stateLazy.value as LiveData<Any?>).observeForever(host as Observer<Any?>)
            }
            36 -> {
                val self = host as TrendingWordsHolder
                val wordInfo = self.wordInfo
                val blankPageInfo = self.blankPageInfo
                // Two show events are posted on every attach: a trending event with the word's
                // rank, 0 when missing, and a trending-words event with the fuller word and blank
                // page params. Blank page id goes through appendOptionalParam in both.
                TrendingShowEvent().apply {
                    appendParam("impr_id", wordInfo?.imprId)
                    setWordsPosition(wordInfo?.rank ?: 0)
                    appendParam("words_source", wordInfo?.wordsSource)
                    appendParam("search_position", wordInfo?.searchPosition)
                    appendParam("last_from_group_id", wordInfo?.lastFromGroupId)
                    appendParam("last_feed_group_id", wordInfo?.lastFeedGroupId)
                    appendOptionalParam("blankpage_id", blankPageInfo?.blankPageId)
                }.post()
                val formatter = ParamFormatters.IDENTITY_FORMATTER_HOLDER
                TrendingWordsShowEvent().apply {
                    appendParam("words_source", wordInfo?.wordsSource)
                    appendParam("words_content", wordInfo?.wordsContent)
                    appendParam("search_position", wordInfo?.searchPosition)
                    appendParam("impr_id", wordInfo?.imprId)
                    appendParam("group_id", wordInfo?.groupId)
                    appendParam("last_from_group_id", wordInfo?.lastFromGroupId)
                    appendParam("last_feed_group_id", wordInfo?.lastFeedGroupId)
                    appendOptionalParam("blankpage_id", blankPageInfo?.blankPageId)
                    appendParam("latest_group_id", wordInfo?.latestGroupId ?: "")
                    appendParam("interest_point", blankPageInfo?.interestPoint)
                    appendParam("interest_point_recommend", blankPageInfo?.interestPointRecommend)
                    appendParam(
                        "interest_point_recommend_position",
                        blankPageInfo?.interestPointRecommendPosition
                    )
                    appendFormattedParam(
                        "interest_point_words_type",
                        blankPageInfo?.interestPointWordsType,
                        formatter
                    )
                    appendFormattedParam(
                        "interest_point_words_code",
                        blankPageInfo?.interestPointWordsCode,
                        formatter
                    )
                }.post()
            }
            37 -> {
                val self = host as SearchHistoryViewHolder
                val item = self.history
                if (item != null) {
                    // A non-null musicId marks the entry as a sound and drives the type label, the
                    // sound flag and the music id sent. isOriginalMusic is sent as "1" or "0", and
                    // the negation of isLocalRecord is passed.
                    val musicId = item.musicId
                    SearchLogger2.logHistoryShow(
                        item.keyword ?: "",
                        self.layoutPosition,
                        self.enterFrom ?: "",
                        item.enterMethod,
                        if (musicId != null) "Sound" else "",
                        item.timestamp,
                        musicId != null,
                        musicId ?: "",
                        if (item.isOriginalMusic) "1" else "0",
                        self.topHistory,
                        !item.isLocalRecord(),
                        self.sessionId,
                        null,
                        4096
                    )
                }
            }
            38 -> {
                host as SearchHintViewHolder
            }
            39 -> {
                EventBus.getDefault().LJIJJ(host as BaseFeedAutoPlayHolder)
            }
            40 -> {
                host as LoadControllerBase
            }
            41 -> {
                (host as LiveProductCardView).product?.getProductId()?.let { tag ->
                    val self = host as LiveProductCardView
                    if (!self.tags.contains(tag)) {
                        LiveBannerLogger.logProductShow(
                            self.product,
                            self.searchItemInfo,
                            self.extraData,
                            self.searchAbility,
                            "search_live_single_anchor",
                            self.extraParam2,
                            PageFinder.via(self.rootView),
                            self.pageName,
                            self
                        )
                        self.tags.add(tag)
                    }
                }
            }
            42 -> {
                // positions defaults to [0, 0], so without a RecyclerAdapter the list scrolls to
                // the top. With one, it restores the [position, offset] pair saved on detach.
                // Example: a saved [3, 12] puts item 3 at offset 12 when the layout manager is
                // linear.
                var positions = IntArray(2)
                val self = host as RecyclerView?
                if (self != null) {
                    val adapter = self.adapter
                    if (adapter != null && adapter is RecyclerAdapter) {
                        positions = adapter.savedScrollState
                    }
                }
                val recyclerView = host as RecyclerView?
                if (recyclerView != null) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null && layoutManager is LinearLayoutManager) {
                        layoutManager.scrollToPositionWithOffset(positions[0], positions[1])
                    }
                }
            }
            43 -> {
                val self = host as Top1AnswerExpandCardAssem
                // The relayout or restore work is posted to the view to run later, not inline
                // during attach, and only when one of the two flags is set. Detach stops the
                // animation and cancels pending tasks.
                if (self.needRelayout || self.needRestore) {
                    HandlerHook.viewPost(v, RunnableLambda(self, 179))
                }
            }
            44 -> {
                val self = host as Lemon8FakeAutoplayMobAssem
                // The event is posted only for a bound aweme. universal_rank and insert_type are
                // added only when the item has a rank, and anchor_outreach_type is always "0".
                self.aweme?.let {
                    val scope = AbilityUtil.getScope(self)
                    val contextAbility = AbilityUtil.requireAbility(
                        scope,
                        ISearchContextAbility::class.java
                    )
                    val searchContext = contextAbility.getSearchContextState().getCurrent() as SearchContext
                    val itemInfo = contextAbility.getItemInfoState().getCurrent() as SearchItemInfo
                    ResultEventBuilder(null).run {
                        appendParam("search_id", searchContext.searchId)
                        setListItemId(itemInfo.itemId)
                        appendParam("search_keyword", searchContext.keyword)
                        appendParam("group_id", it.aid ?: "")
                        setResultType(itemInfo.resultType)
                        itemInfo.rank?.let { rank ->
                            appendIntParam(rank, "universal_rank")
                            appendOptionalParam("insert_type", itemInfo.insertType)
                        }
                        appendOptionalParam("anchor_outreach_type", "0")
                        setAwemeType(it.awemeType)
                        appendFormattedParam(
                            "pic_cnt",
                            PicCountHelper.getPicCount(it),
                            ParamFormatters.IDENTITY_FORMATTER_HOLDER
                        )
                        post()
                    }
                }
            }
            45 -> {
                val self = host as Lemon8ImageAssem
                PlaybackRegistry.register(self.playerListener)
            }
            46 -> {
                val self = host as SearchCardViewHolder4
                // The predict view model is fetched once, only while FlagE is enabled, and kept
                // for later attaches. mobShown is set on every attach and cleared on detach.
                if (FlagE.isEnabled() && self.refreshPredictVM == null) {
                    self.refreshPredictVM =
                        PredictMobViewModelProvider.getPredictMobViewModel(ViewTagHelper.findHost(self.itemView))
                }
                self.mobShown = true
            }
            48 -> {
                val self = host as SearchCardSmallViewHolder
                // Same as kind 46, for the small card holder.
                if (FlagE.isEnabled() && self.refreshPredictVM == null) {
                    self.refreshPredictVM =
                        PredictMobViewModelProvider.getPredictMobViewModel(ViewTagHelper.findHost(self.itemView))
                }
                self.mobShown = true
            }
            49 -> {
                for (instance in (host as SearchCardCellCommonAbilityImpl).attachListeners.value
                        as ArrayList<View.OnAttachStateChangeListener>) {
                    instance.onViewAttachedToWindow(v)
                }
            }
            50 -> {
                val self = host as CardViewHolder4
                // A deferred frame callback is scheduled only while a show report is pending. Its
                // handle is kept so the detach branch can check and cancel it.
                if (self.mobShowPending) {
                    self.deferredJob = self.deferFrameCallback.invoke() as JobHandle
                }
            }
        }
    }

    /**
     * Runs the detach half for kind. For most kinds that also have an attach branch, it removes
     * what that branch added or resets what it set.
     */
    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            1 -> {
                val self = host as LiveCardViewHolder
                val owner = SAFHelper.findViewLifecycleOwner(
                    self.itemView,
                    ActivityResolver.findActivity(self.itemView.context)
                )
                // Unregisters the key-down listener after the same owner lookup used on attach.
                if (owner is KeyDownActivity) {
                    owner.unRegisterActivityOnKeyDownListener(self.keyDownListener)
                }
                self.playbackListener?.onViewDetachedFromWindow()
                PlaybackRegistry.unregister(self.scrollListener)
            }
            2 -> {
                val self = host as MediaBoxController
                // Clears the attached flag before logging and handing the rest to handleDetach.
                self.attachState.attached = false
                if (SearchDebugFlags.IS_LOCAL_TEST) {
                    StringBuilderUtils.log(
                        StringBuilderUtils.newBuilder().append("onViewDetachedFromWindow, ")
                            .append(self.describe()).append('.')
                    )
                }
                self.handleDetach()
            }
            3 -> {
                val self = host as TrendingItemReporter
                // Detach-only: releases the reporter.
                self.release()
            }
            5 -> {
                val self = host as SearchCardVideoPlayerAssem
                PlaybackRegistry.unregister(self.playerListener)
            }
            6 -> {
                val self = host as SearchCardLivePlayerAssem
                PlaybackRegistry.unregister(self.playerListener)
            }
            7 -> {
                val self = host as SearchSubCardAssem
                // Runs in the reverse of attach order: ad binder, then sub-card ability, then the
                // player listener last.
                self.adBinder?.onViewDetachedFromWindow()
                val subCardAbility = self.getSubCardAbility()
                if (subCardAbility != null) {
                    val item = SubCardDataUtil.getItem(self) as DiffItem
                    subCardAbility.onCardDetached(SubCardDataUtil.getCardScope(self), item)
                }
                (self.cardLazy.value as SearchComponentCenter.Player.PlayerControlAbility?)
                    ?.removePlayerListener(self.playerListener)
            }
            8 -> {
                for (instance in (host as SearchCardCommonAbilityImpl).attachListeners.value
                        as ArrayList<View.OnAttachStateChangeListener>) {
                    instance.onViewDetachedFromWindow(v)
                }
            }
            // Listeners are removed in the reverse of the order they were added. The visibility
            // state is set false on every detach, even when the assem is not a LifecycleOwner.
            10 -> {
                val self = host as SearchTakoCardAssem
                if (self is LifecycleOwner) {
                    self.findRecyclerView()?.removeOnScrollListener(self.scrollListener)
                    (self.globalViewModel.value as SearchGlobalViewModel?)?.stateData?.removeObserver(self.stateObserver)
                    self.lifecycle.removeObserver(self.lifeCycleListener)
                }
                ((host as SearchTakoCardAssem).getTakoViewModel().visibilityState.value as ValueHolder).update(false)
            }
            // Kinds 12, 13 and 15 act only on detach: they hide the subtitle, reset the comment
            // anchor, or run the cover label cleanup when one is set.
            12 -> {
                val self = host as SearchCLASubtitleCommonAssem
                self.updateSubtitle(false)
            }
            13 -> {
                val self = host as SearchVideoPhotoCommentAnchorAssem
                self.resetAnchor()
            }
            14 -> {
                val self = host as SearchVideoHolder
                self.onViewDetachedFromWindow()
            }
            15 -> {
                val cleanup = (host as SearchPhotoCoverLabelAssem).coverLabelCleanup
                if (cleanup != null) {
                    (cleanup as Function0<*>).invoke()
                }
            }
            21 -> {
                val self = host as SearchAdHybridContentAssem
                self.hybridCard?.onViewDetachedFromWindow()
                (self.detailLazy.value as SearchTopFragmentAbility?)?.let {
                    val headInsetWrapper = it.recyclerView
                    headInsetWrapper?.removeOnScrollListener(self.getManager())
                }
                // Only brand hybrid ads created a visibility manager on attach, so only they
                // release and clear it.
                if (self.contentType == AdType.BRAND_HYBRID_AD) {
                    self.visibilityManager?.release()
                    self.visibilityManager = null
                }
            }
            22 -> {
                val self = host as SearchAdMixedCreativeCardAssem
                self.cardDelegate?.onViewDetachedFromWindow()
            }
            23 -> {
                val self = host as SearchAdOLEProductAggregationCardAssem
                self.cardDelegate?.onViewDetachedFromWindow()
            }
            24 -> {
                val self = host as SearchAdPhotoCardContentAssem
                self.photoDelegate?.onViewDetachedFromWindow()
                self.extraDelegate?.onViewDetachedFromWindow()
                self.attached = false
            }
            25 -> {
                // Both durations use one reading of now, and a start time of 0 gives 0 instead of
                // the full clock value. Example: attach at 10000 ms and detach at 13500 ms gives a
                // stayDuration of 3500. The visible duration goes to onVisibleDuration when
                // fullyVisible, otherwise to onPartialVisibleDuration.
                val now = System.currentTimeMillis()
                val self = host as SearchAdBrandZoneContentAssem
                val attachTime = self.attachTime
                val stayDuration = if (attachTime > 0L) now - attachTime else 0L
                self.attachTime = 0L
                self.brandLogger?.onStayDuration(stayDuration)
                self.visibilityManager?.release()
                self.visibilityManager = null
                val visibleStart = self.visibleStartTime
                val visibleDuration = if (visibleStart > 0L) now - visibleStart else 0L
                if (!self.fullyVisible) {
                    self.brandLogger?.onPartialVisibleDuration(visibleDuration)
                } else {
                    self.brandLogger?.onVisibleDuration(visibleDuration)
                }
                // Timestamps and flags are zeroed, so a later detach with no attach in between
                // logs durations of 0.
                self.visibleStartTime = 0L
                self.visible = false
                self.fullyVisible = false
                self.autoPlayHelper?.let { helper ->
                    (self.topFragmentAbility.value as SearchTopFragmentAbility?)?.let {
                        val headInsetWrapper = it.recyclerView
                        headInsetWrapper?.removeOnScrollListener(helper)
                    }
                }
            }
            26 -> {
                val self = host as SearchAdTopLiveSingleCardAssem
                self.liveCard?.onViewDetachedFromWindow()
            }
            27 -> {
                val self = host as SearchAdTopPhotoSingleCardAssem
                self.photoCard?.onViewDetachedFromWindow()
            }
            28 -> {
                val self = host as SearchAdTopVideoSingleCardAssem
                self.playerModule?.onViewDetachedFromWindow()
            }
            29 -> {
                // Detach-only: reports the fragment's hashCode to FragmentDestroyTracker. Kinds 51
                // and 52 do the same for their own fragments.
                FragmentDestroyTracker.onDestroyed((host as SearchJediMixFeedFragment).hashCode())
            }
            31 -> {
                val self = host as SearchMixLiveCardContentAssem
                self.cardDelegate?.onViewDetachedFromWindow()
            }
            33 -> {
                val self = host as ProductAggregationSubCardAssem
                val listener = self.getSubCardAbility()
                if (listener != null) {
                    val item = SubCardDataUtil.getItem(self) as DiffItem
                    listener.onCardDetached(SubCardDataUtil.getCardScope(self), item)
                }
            }
            34 -> {
                val photoHolder = host as SearchPhotoHolder
                // Clears the attached and showing flags and drops the controller entry added on
                // attach.
                photoHolder.attached = false
                photoHolder.isShowing = false
                SearchSessionCache3.controllerRefs.remove(photoHolder.aweme?.aid ?: "")
                // When the setting read here is true, detaching from the Taco runs as a background
                // task, with the aid captured now. Otherwise the holder is detached from the Taco
                // found on the item view right here, on the calling thread.
                if (SettingsReader.getInstance().getBoolean(
                        31744,
                        "search_scrolling_ui_thread_overload_optimization_phase_2",
                        true,
                        false
                    )
                ) {
                    val aid = photoHolder.aweme?.aid
                    CoroutineLauncher4.launch(
                        ScopeFactory.create(SearchDispatchers.BACKGROUND),
                        null,
                        null,
                        TacoDetachTask(photoHolder, aid, null),
                        3
                    )
                } else {
                    val taco = TacoFinder.find(photoHolder.itemView, false)
                    if (taco != null) {
                        Taco.detachHolder(taco, photoHolder)
                    }
                }
                // resetState and key-down unregistering run at once, without waiting for the
                // background task.
                photoHolder.resetState()
                val ownerActivity = SAFHelper.findViewLifecycleOwner(
                    photoHolder.itemView,
                    ActivityResolver.findActivity(photoHolder.itemView.context)
                )
                if (ownerActivity is KeyDownActivity) {
                    ownerActivity.unRegisterActivityOnKeyDownListener(photoHolder.keyDownListener)
                }
            }
            // Removes the observer added with observeForever on attach.
            35 -> {
                (AvatarLogger.stateLazy.value as LiveData<Any?>).removeObserver(host as Observer<Any?>)
            }
            38 -> {
                host as SearchHintViewHolder
            }
            39 -> {
                EventBus.getDefault().LJJI(host as BaseFeedAutoPlayHolder)
            }
            // Detach releases the load controller.
            40 -> {
                val self = host as LoadControllerBase
                self.release()
            }
            42 -> {
                val self = host as RecyclerView?
                if (self != null) {
                    val adapter = self.adapter
                    if (adapter != null && adapter is RecyclerAdapter) {
                        // Saves the first completely visible position, plus the start bound of the
                        // first child lying fully inside the visible range; if no child qualifies,
                        // the offset stays 0. Example: for a range of 0 to 1000 and children
                        // spanning -40..200 and 200..450, the offset saved is 200.
                        val positions = IntArray(2)
                        val layoutManager = adapter.recyclerView.layoutManager as LinearLayoutManager
                        positions[0] = layoutManager.findFirstCompletelyVisibleItemPosition()
                        val helper = _18IJ.LIZ(0, layoutManager)
                        // The loop is bounded by the adapter's item count and stops at the first
                        // index with no child view.
                        val size = (adapter.items as ArrayList<*>).size
                        val startVisible = helper.LJIIJ()
                        val endVisible = helper.LJI()
                        // Remember the offset of the first fully visible child.
                        for (i in 0 until size) {
                            val child = adapter.recyclerView.getChildAt(i) ?: break
                            val startBound = helper.LJ(child)
                            val endBound = helper.LIZIZ(child)
                            if (startBound < endVisible && endBound > startVisible &&
                                startBound >= startVisible && endBound <= endVisible
                            ) {
                                positions[1] = startBound
                                break
                            }
                        }
                        adapter.savedScrollState = positions
                    }
                }
            }
            43 -> {
                (host as Top1AnswerExpandCardAssem).stopAnimation()
                (host as Top1AnswerExpandCardAssem).cancelPendingTasks()
            }
            45 -> {
                val self = host as Lemon8ImageAssem
                PlaybackRegistry.unregister(self.playerListener)
            }
            46 -> {
                val self = host as SearchCardViewHolder4
                self.mobShown = false
            }
            // Detach-only: removes host as a layout change listener from the detached view.
            47 -> {
                v.removeOnLayoutChangeListener(host as LayoutListener)
            }
            48 -> {
                val self = host as SearchCardSmallViewHolder
                self.mobShown = false
            }
            49 -> {
                for (instance in (host as SearchCardCellCommonAbilityImpl).attachListeners.value
                        as ArrayList<View.OnAttachStateChangeListener>) {
                    instance.onViewDetachedFromWindow(v)
                }
            }
            50 -> {
                val self = host as CardViewHolder4
                // If the deferred job is missing or still running, it is cancelled. When the view
                // model says the card is exposed, the show is reported now and the pending flag
                // cleared. A completed job skips all this, and reset runs in every case.
                val job = self.deferredJob
                if (job == null || !job.isCompleted) {
                    self.deferredJob?.cancel(null)
                    val mobCanShowVm = self.mobCanShowVm
                    if (mobCanShowVm != null && mobCanShowVm.isExposed()) {
                        self.mobShowPending = false
                        AbilityUtil.getAbility(
                            self.abilityScope,
                            SearchServiceCenter.MobAbility::class.java,
                            null
                        )?.reportCardShow(self.buildMobParams())
                    }
                }
                self.reset()
            }
            51 -> {
                FragmentDestroyTracker.onDestroyed((host as VisualSearchGeneralTabFragment).hashCode())
            }
            52 -> {
                FragmentDestroyTracker.onDestroyed((host as SmartSearchGeneralListFragment).hashCode())
            }
        }
    }
}
