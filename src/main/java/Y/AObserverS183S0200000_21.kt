package Y

import app.ArticleStickerRegistry
import app.BaseStickerListViewModel2
import app.ui.BooleanHolder
import app.ui.CategoryLookup
import app.ui.CollectionUtils2
import app.ui.ComposeContent
import app.ui.ContentToggle
import app.CoroutineLauncher4
import app.ui.DefaultFilterProvider
import app.ui.DialogCancelListener9
import app.ui.DialogState
import app.DimenUtils3
import app.ui.DismissListener13
import app.Dispatchers2
import app.DownloadState
import app.ui.DpConverter2
import app.ui.EffectApplier3
import app.ui.EffectCarouselHelper
import app.ui.EffectNavigator
import app.ui.EffectRepository9
import app.EffectTagUtils
import app.EventLogger13
import app.EventParams3
import app.ExecutorProvider
import app.ExitButtonType
import app.ui.FeatureConfigHolder
import app.ui.FetchResult7
import app.ui.FetchState4
import app.ui.FilterLoopSwipeHandler
import app.FilterSelection
import app.ui.FilterSwipeHandler
import app.ui.FixedCategoryStickerAdapter
import app.HierarchyScaleType
import app.ui.ImageLoadCallback23
import app.ImageLoader8
import app.ui.InfoStickerCompactHeaderViewModel
import app.ui.InteractiveStateBinder
import app.ui.LifecycleUtils5
import app.ListUtils10
import app.ListUtils6
import app.ui.LoadingState32
import app.LoadingState5
import app.LogConfig
import app.ui.LogTag11
import app.Logger6
import app.MainScheduler2
import app.MinDurationConfig
import app.ui.MusicDownloadManager
import app.PanelStateInfo
import app.ui.PanelViewRegistry
import app.ui.PanelViewState
import app.ui.ReadyState7
import app.ui.RecordEndRequest
import app.ui.RecordPresenter
import app.SearchState3
import app.ShareDestination
import app.ShareExitReporter
import app.SharePanelConfig2
import app.SheetBuilder2
import app.SidebarConfigCache
import app.ui.SidebarEvent
import app.StatusBarHelper
import app.StickerCategoryAdapter
import app.ui.StickerInitJob
import app.ui.StickerKevaLazy
import app.StickerListDelegate
import app.StringBuilderUtils
import app.ui.TemplateSessionBindingAlt
import app.ui.TemplateSessionKey
import app.ui.TextBoxStickerBuilder
import app.ui.ToolbarState2
import app.ui.ToolbarStateWithLayout
import app.ui.UpdatingState
import app.ui.ValueBox
import app.ui.ValueTriple
import app.ViewHelper
import app.ViewUtils2
import app.ViewVisibilityUtils2
import app.ApiObservable
import app.DisposableBag
import app.ThemeUtils
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.create.QuotaCache
import com.ss.android.ugc.aweme.creative.model.InitialFilterConfig
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.framework.services.StickerTagChangeData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.share.SystemShareActivity
import com.ss.android.ugc.aweme.share.linkshare.LinkShareEntryFragment
import com.ss.android.ugc.aweme.share.linkshare.model.LinkShareIntentModel
import com.ss.android.ugc.aweme.share.systemshare.SystemShareEntryFragment
import com.ss.android.ugc.aweme.shortvideo.filter.FilterComponent
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.sidebar.components.SidebarUserGuideAssem
import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarStoryPostService
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.aweme.sticker.view.internal.main.AbstractStickerView
import com.ss.android.ugc.aweme.subscription.utils.SingleLiveData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.android.ugc.gamora.editor.sticker.lyric.LyricStickerPanelTagController
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicComponent
import com.ss.android.ugc.gamora.recorder.sticker.StickerPanelComponent
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.MyEffectsViewModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.TemplateEffectsViewModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.infosticker.repository.internal.GifEntranceBannerController
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerRecommendTabViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.SocialAvatarStickerEntranceController
import com.ss.android.ugc.tools.infosticker.repository.internal.compact.`InfoStickerCompactHeaderListView$initObserver$1$3$3$1`
import kotlin.jvm.internal.AFwS221S0000000_3

open class AObserverS183S0200000_21(primary: Any?, secondary: Any?, kind: Int) : Observer<Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    var primary: Any? = primary

    @JvmField
    var secondary: Any? = secondary

    // For kind 19 the adapter is the primary value, otherwise the fragment.
    constructor(adapter: FixedCategoryStickerAdapter, fragment: EffectTemplateCategoryFragment, kind: Int) : this(
        if (19 - kind != 0) fragment else adapter,
        if (19 - kind != 0) adapter else fragment,
        kind,
    )

    final override fun onChanged(value: Any?) {
        when (kind) {
            0 -> onQuotaChanged(this, value)
            1 -> onContactsChanged(this, value)
            2 -> onShareVisibilityChanged(this, value)
            3 -> onLinkShareChanged(this, value)
            4 -> onFilterListChanged(this, value)
            5 -> onSidebarGuideChanged(this, value)
            6 -> onSingleLiveDataChanged(this, value)
            7 -> onMusicStateChanged(this, value)
            8 -> onDialogStateChanged(this, value)
            9 -> onHorizontalEffectsChanged(this, value)
            10 -> onCategoryPanelChanged(this, value)
            11 -> onSelectedEffectChanged(this, value)
            12 -> onCompactHeaderChanged(this, value)
            13 -> onStickerLoadStateChanged(this, value)
            14 -> onRecommendEffectsChanged(this, value)
            15 -> onRecordFullChanged(this, value)
            16 -> onListItemChanged(this, value)
            17 -> onFilterBeanChanged(this, value)
            18 -> onStickerTagChanged(this, value)
            19 -> onTemplateItemChanged(this, value)
            20 -> onTemplateSelectionChanged(this, value)
            21 -> onTemplateIndexChanged(this, value)
            22 -> onCategoryKeyChanged(this, value)
            23 -> onInsertEffectChanged(this, value)
            24 -> onFilterSwipeChanged(this, value)
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun onQuotaChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val quotaCache = value as QuotaCache
            val source = observer.primary as Source?
            if (source == null || source.source == quotaCache.quotaTaskTypeTag) {
                (observer.secondary as Function1<QuotaCache, Any?>).invoke(quotaCache)
            }
        }

        @JvmStatic
        fun onContactsChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val contactList = value as List<*>?
            (observer.primary as ValueBox<Any?>).element = contactList
            LogConfig.logLevel
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("contacts = ").append(contactList))
            if (ListUtils6.isNotEmpty(contactList)) {
                (observer.secondary as SystemShareActivity).requireViewModel()
                if (contactList == null) {
                    throw IllegalArgumentException("Required value was null.")
                }
                // Keep only the contacts the share service accepts.
                val shareableContacts = ArrayList<BaseContact>()
                for (contact in contactList as List<BaseContact>) {
                    val uid = contact.uid
                    if (SharePanelConfig2.get().shareService.canShareTo(uid)) {
                        shareableContacts.add(contact)
                    }
                }
                if (ListUtils6.isNotEmpty(shareableContacts)) {
                    (observer.secondary as SystemShareActivity).requireViewModel().fallbackLiveData.postValue(false)
                    return
                }
                ShareExitReporter.report(ExitButtonType.NO_SHAREABLE_CONTACTS)
                (observer.secondary as SystemShareActivity).requireViewModel().fallbackLiveData.postValue(true)
                return
            }
            if (ListUtils6.isNotEmpty(contactList)) {
                ShareExitReporter.report(ExitButtonType.CONTACTS_LOADED)
                (observer.secondary as SystemShareActivity).requireViewModel().fallbackLiveData.postValue(true)
                return
            }
            ShareExitReporter.report(ExitButtonType.NO_CONTACTS)
            (observer.secondary as SystemShareActivity).requireViewModel().fallbackLiveData.postValue(true)
        }

        @JvmStatic
        fun onShareVisibilityChanged(observer: AObserverS183S0200000_21, value: Any?) {
            if (value == true) {
                LogConfig.logLevel
                (observer.primary as SystemShareActivity).requireViewModel().fallbackToSystemShare()
            } else {
                if (value != false) {
                    (observer.primary as SystemShareActivity).finish()
                    return
                }
                val isDarkMode = ThemeUtils.isDarkMode(observer.primary as SystemShareActivity)
                val fragmentInView = (observer.primary as SystemShareActivity).entryFragment
                if (fragmentInView != null && fragmentInView.isAdded) {
                    return
                }
                val systemShareActivity = observer.primary as SystemShareActivity
                val sharedModel = systemShareActivity.shareParams
                val dataType = systemShareActivity.intent.type
                val intentAction = (observer.primary as SystemShareActivity).intent.action
                val contactList = observer.secondary as List<BaseContact>?
                val entryFragment = SystemShareEntryFragment()
                entryFragment.mimeType = dataType
                entryFragment.contacts = contactList
                entryFragment.shareParams = sharedModel
                entryFragment.intentAction = intentAction
                systemShareActivity.entryFragment = entryFragment
                val hostActivity = observer.primary as SystemShareActivity
                val sheetFragment = hostActivity.entryFragment
                if (sheetFragment != null) {
                    val builder = SheetBuilder2(false, 0)
                    builder.sheet.contentFragment = sheetFragment
                    builder.setMode(0)
                    builder.sheet.dimAmount = 0.45f
                    val sheet = builder.sheet
                    sheet.skipCollapsed = true
                    sheet.isDraggable = false
                    sheet.canSlide = false
                    sheet.canSlideOff = true
                    sheet.outsideTouchEnabled = false
                    sheet.onDismissListener = DismissListener13(hostActivity, 0)
                    sheet.onCancelListener = DialogCancelListener9(hostActivity, 0)
                    if (isDarkMode) {
                        SheetBuilder2.setStyle(builder, R.style.x2)
                    }
                    builder.sheet.show(hostActivity.supportFragmentManager, "TTOP_SystemShare")
                    return
                }
            }
        }

        @JvmStatic
        fun onLinkShareChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val linkShareIntentModel = observer.primary as LinkShareIntentModel?
            var str = linkShareIntentModel?.clientKey
            if (str == null) {
                str = ""
            }

            val channels = (observer.secondary as LinkShareEntryFragment).shareChannels
            val channelNames = ArrayList<String>(CollectionUtils2.sizeOrDefault(channels, 10))

            for (channel in channels as Iterable<ShareDestination>) {
                channelNames.add(channel.toString())
            }

            val commonEventParams = EventParams3()
            commonEventParams.put("launch_method", "link_share")
            commonEventParams.put("channel", str)
            commonEventParams.put("click_actions", "click_close")
            commonEventParams.put(
                "sharing_channels",
                ListUtils10.joinToString(channelNames, ",", null, null, AFwS221S0000000_3.`get$arr$`(58), 30)
            )
            EventLogger13.onEvent("tiktok_link_share_page_click", commonEventParams.params)
        }

        @JvmStatic
        fun onFilterListChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val list = value as List<*>?
            val filterComponent = observer.primary as FilterComponent
            filterComponent.filterList = list
            filterComponent.applyInitialFilter(observer.secondary as InitialFilterConfig?)
        }

        @JvmStatic
        fun onSidebarGuideChanged(observer: AObserverS183S0200000_21, value: Any?) {
            if ((value as Number).toInt() == 0 && (observer.primary as ScrollSwitchStateManager).isCurrentPage("page_sidebar")) {
                val kevaLazy = SidebarConfigCache.keva
                if ((kevaLazy.value as Keva).getBoolean(SidebarConfigCache.key("sidebar_not_shown"), true)) {
                    val sidebarUserGuideAssem = observer.secondary as SidebarUserGuideAssem
                    val guideView = sidebarUserGuideAssem.guideView
                    if (guideView != null) {
                        ViewUtils2.setVisibility(0, guideView)
                    }
                    val guideAnimation = sidebarUserGuideAssem.guideAnimation
                    guideAnimation?.playAnimation()
                    (kevaLazy.value as Keva).storeBoolean(SidebarConfigCache.key("sidebar_not_shown"), false)
                    ViewUtils2.dispatch(ExecutorProvider.provide(), SidebarEvent.GUIDE_SHOWN)
                }
            }
        }

        @JvmStatic
        fun onSingleLiveDataChanged(observer: AObserverS183S0200000_21, value: Any?) {
            if ((observer.primary as SingleLiveData<*>).pending.compareAndSet(true, false)) {
                (observer.secondary as Observer<Any?>).onChanged(value)
            }
        }

        @JvmStatic
        fun onMusicStateChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val musicState = value as ToolbarState2?
            val singleSongMode = (observer.primary as ChooseMusicComponent).isSingleSongMode()
            if (singleSongMode && musicState is ReadyState7) {
                val stateHolder = MusicDownloadManager.stateHolder
                if (stateHolder.currentState() != null && stateHolder.currentState() is LoadingState32) {
                    val singleSongMusicLoadApi = (observer.primary as ChooseMusicComponent).singleSongMusicLoadApi
                    singleSongMusicLoadApi?.retryLoad()
                }
            }
            (observer.primary as ChooseMusicComponent).musicLocked =
                musicState is UpdatingState || (musicState is ToolbarStateWithLayout && musicState.progress() > 0)
            val enabledHolder = observer.secondary as BooleanHolder
            val element = enabledHolder.element
            val musicStateContainer = observer.primary as ChooseMusicComponent
            val locked = musicStateContainer.musicLocked
            if (element != locked) {
                enabledHolder.element = locked
                musicStateContainer.setEnable(!locked)
                val musicStateContainer2 = observer.primary as ChooseMusicComponent
                if (musicStateContainer2.musicLocked) {
                    if (extractAVMusic(musicStateContainer2.shortVideoContext.creativeModel.musicBuzModel) == null) {
                        (observer.primary as ChooseMusicComponent).updateMusicState(false, null, null)
                    }
                } else if (musicStateContainer2.hasSelectedMusic()) {
                    (observer.primary as ChooseMusicComponent).updateMusicState(true, true, true)
                    return
                }
            }
        }

        @JvmStatic
        fun onDialogStateChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val dialogState = value as DialogState? ?: return
            when (dialogState) {
                DialogState.START -> (observer.primary as EffectTemplateCategoryFragment).loadingDialog?.show()
                DialogState.STOP -> (observer.primary as EffectTemplateCategoryFragment).loadingDialog?.dismiss()
                DialogState.IN_PROGRESS -> (observer.primary as EffectTemplateCategoryFragment).loadingDialog?.show()
                DialogState.DONE -> {
                    (observer.primary as EffectTemplateCategoryFragment).loadingDialog?.dismiss()
                    val myEffects = (observer.secondary as MyEffectsViewModel).myEffects ?: return
                    val stickers = myEffects.mStickers ?: return
                    val firstSticker = ListUtils10.firstOrNull(stickers) as NewFaceStickerBean? ?: return
                    val templateCategoryFragment = observer.primary as EffectTemplateCategoryFragment
                    val mobileEffect = templateCategoryFragment.selectedEffect
                    if (mobileEffect is MobileEffect) {
                        val activity = templateCategoryFragment.activity
                        if (activity != null) {
                            val fragment = observer.primary as EffectTemplateCategoryFragment
                            fragment.stickerCache.put(fragment.position, firstSticker)
                            val supportFragmentManager = activity.supportFragmentManager
                            val currentFragment = observer.primary as EffectTemplateCategoryFragment
                            EffectNavigator.openEffectDetail(
                                activity,
                                supportFragmentManager,
                                firstSticker,
                                currentFragment.shortVideoContext,
                                mobileEffect,
                                currentFragment.position,
                                currentFragment.categoryIndex,
                                observer.secondary as MyEffectsViewModel?,
                                CategoryLookup.getCategory(currentFragment.panelStateInfo).key
                            )
                        }
                    }
                }
                else -> {
                }
            }
        }

        @JvmStatic
        fun onHorizontalEffectsChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val horizontalEffectsModel = (value as FetchResult7<*>).data as HorizontalEffectsModel? ?: return
            val liveData = observer.primary as LiveData<*>
            val stickerPanel = observer.secondary as StickerPanelComponent?
            // Take the first inserted effect, falling back to the first trending one.
            val insertEffects = horizontalEffectsModel.getInsert_effects()
            var effect: Effect? = null
            if (insertEffects != null) {
                effect = ListUtils10.firstOrNull(insertEffects)
            }
            if (effect == null) {
                effect = ListUtils10.firstOrNull(horizontalEffectsModel.getTrending_effects())
            }
            liveData.removeObserver(observer)
            if (effect != null) {
                stickerPanel!!.selectEffect(effect)
            }
        }

        @JvmStatic
        fun onCategoryPanelChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val panelInfoModel = (value as FetchResult7<*>).data as PanelInfoModel? ?: return
            (observer.primary as StickerPanelComponent).onPanelInfoLoaded(
                observer,
                panelInfoModel,
                observer.secondary as EffectRepository9?
            )
        }

        @JvmStatic
        fun onSelectedEffectChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val result = value as FetchResult7<*>
            val data = result.data
            if (result.state == FetchState4.SUCCESS && data != null) {
                ((observer.primary as EffectApplier3).resultLiveData.value as LiveData<*>).removeObserver(observer)
                (observer.primary as EffectApplier3).applyEffect(observer.secondary as Effect?)
            }
        }

        @JvmStatic
        fun onCompactHeaderChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val list = value as List<*>
            val logTag = LogTag11.DEFAULT
            val message = StringBuilder("InfoStickerCompactHeaderListView interactive stickers: ")
            val names = ArrayList<String?>(CollectionUtils2.sizeOrDefault(list, 10))
            for (effect in list as List<Effect>) {
                names.add(effect.name)
            }
            Logger6.info(logTag, message.append(names).toString())
            (observer.primary as InfoStickerCompactHeaderViewModel).visibleStickers.clear()
            val visibleStickers = (observer.primary as InfoStickerCompactHeaderViewModel).visibleStickers
            val regularEffects = ArrayList<Effect>()
            for (effect in list as List<Effect>) {
                if (!EffectTagUtils.isAsyncSticker(effect)) {
                    regularEffects.add(effect)
                }
            }
            visibleStickers.addAll(regularEffects)
            (observer.primary as InfoStickerCompactHeaderViewModel).itemViews.clear()
            val headerView = observer.primary as InfoStickerCompactHeaderViewModel
            val lifecycleOwner = observer.secondary as LifecycleOwner

            for (effect in list as List<Effect>) {
                val iconSize = if (!EffectTagUtils.isLargeIcon(effect) && !EffectTagUtils.isWideIcon(effect)) {
                    35.0f
                } else {
                    44.0f
                }
                val padding = if (EffectTagUtils.isLargeIcon(effect)) {
                    5.5f
                } else {
                    10.0f
                }
                val context = headerView.context
                // The badge is shown while it has been seen fewer than four times.
                val showBadge = if (EffectTagUtils.isAsyncSticker(effect)) {
                    val effectId = effect.effectId
                    (StickerKevaLazy.keva.value as Keva).getInt(effectId, 0) < 4
                } else {
                    false
                }
                val containerHeight = 2 * padding + iconSize

                val builder = TextBoxStickerBuilder(context)
                builder.iconSize = DimenUtils3.roundToInt(DpConverter2.dpToPx(iconSize))
                builder.showProgress = false
                builder.showSelection = false
                builder.placeholderRes = R.drawable.cg0
                builder.roundCorner = true
                val iconView = builder.build()
                val iconParams = FrameLayout.LayoutParams(-2, -2)
                iconParams.gravity = 17
                ViewHelper.prepare(iconView)
                iconView.layoutParams = iconParams
                val scaleType = HierarchyScaleType.fitCenter
                iconView.setPlaceHolderScaleType(scaleType)
                iconView.setFailureImageScaleType(scaleType)
                val progressView = iconView.findViewById<View>(R.id.ua8)
                if (progressView != null) {
                    ViewUtils2.setVisibility(8, progressView)
                }

                val container = FrameLayout(context)
                val containerHeightPx = DimenUtils3.roundToInt(DpConverter2.dpToPx(containerHeight))
                ViewUtils2.setLayoutParams(container, ViewGroup.LayoutParams(-2, containerHeightPx))
                val topPadding = if (!showBadge) DimenUtils3.roundToInt(DpConverter2.dpToPx(padding)) else 0
                container.setPadding(
                    DimenUtils3.roundToInt(DpConverter2.dpToPx(8.0f)),
                    topPadding,
                    DimenUtils3.roundToInt(DpConverter2.dpToPx(8.0f)),
                    DimenUtils3.roundToInt(DpConverter2.dpToPx(padding))
                )
                container.addView(iconView)
                if (showBadge) {
                    val badgeView = ComposeView(context)
                    val badgeParams = FrameLayout.LayoutParams(-2, -2)
                    badgeParams.gravity = 49
                    ViewUtils2.applyLayoutParams(badgeView, badgeParams)
                    badgeView.setContent(ComposeContent.badgeContent)
                    container.addView(badgeView)
                }

                container.contentDescription = effect.name
                val bannerHolder = ValueBox<Any?>()
                if (EffectTagUtils.isGifSticker(effect)) {
                    container.clipChildren = false
                    container.clipToPadding = false
                    val stickerContext = headerView.stickerContext
                    val providerEffects = headerView.stickerRepository.getProviderPresenter()?.getProviderEffects()
                    val bannerSize = PanelViewRegistry.getBannerSize(headerView.context)
                    val bannerController = GifEntranceBannerController(
                        container,
                        stickerContext,
                        lifecycleOwner,
                        iconView,
                        providerEffects,
                        bannerSize
                    )
                    headerView.gifBannerControllers.add(bannerController)
                    bannerHolder.element = bannerController
                }

                val avatarService = pluggableSpi(ISocialAvatarStoryPostService::class.java) as ISocialAvatarStoryPostService?
                val avatarController = if (avatarService != null && avatarService.enable() && EffectTagUtils.isSocialAvatarSticker(effect)) {
                    SocialAvatarStickerEntranceController(lifecycleOwner, container, iconView, headerView.stickerContext)
                } else {
                    null
                }

                headerView.imageOptions.size = DimenUtils3.roundToInt(DpConverter2.dpToPx(iconSize))
                ImageLoader8.load(
                    iconView.imageView,
                    effect.iconUrl.urlList,
                    -1,
                    -1,
                    Bitmap.Config.ARGB_8888,
                    headerView.imageOptions,
                    null,
                    ImageLoadCallback23(iconView, iconSize, avatarController, bannerHolder, headerView, effect),
                    "sticker_list_panel@@creation"
                )
                if (EffectTagUtils.isArticleSticker(effect)) {
                    val articleState = ArticleStickerRegistry.get()
                    if (articleState != null) {
                        val tagController = articleState.bind(container)
                        if (tagController != null) {
                            LifecycleUtils5.observe(
                                lifecycleOwner,
                                `InfoStickerCompactHeaderListView$initObserver$1$3$3$1`(tagController)
                            )
                        }
                    }
                }
                if (EffectTagUtils.isLyricSticker(effect)) {
                    LyricStickerPanelTagController(
                        container,
                        headerView.editModelProvider,
                        lifecycleOwner,
                        headerView.stickerContext,
                        headerView.filterPanelProvider
                    )
                }
                val downloadState = headerView.downloadStates[effect] ?: Pair(DownloadState.UNKNOWN, 0)
                InteractiveStateBinder.bind(iconView, downloadState.first as DownloadState?, downloadState.second as Int?)
                if (!EffectTagUtils.isAsyncSticker(effect)) {
                    headerView.itemViews.add(container)
                    headerView.iconViews.add(iconView)
                    continue
                }
                // Async stickers are handed to StickerInitJob together with the current item count.
                var itemCount = headerView.itemViews.size
                if (itemCount < 0) {
                    itemCount = 0
                }
                CoroutineLauncher4.launch(
                    lifecycleOwner.lifecycleScope,
                    Dispatchers2.dispatcher,
                    null,
                    StickerInitJob(headerView, itemCount, effect, container, iconView, lifecycleOwner, null),
                    2
                )
            }
            val panelLayout = ((observer.primary as InfoStickerCompactHeaderViewModel).panelViewState.value as PanelViewState).layout
            panelLayout?.refresh()
        }

        @JvmStatic
        fun onStickerLoadStateChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val loadState = value as LoadingState5? ?: return
            var showLoading = false
            when (loadState) {
                LoadingState5.ERROR -> {
                    val stickerView = observer.primary as AbstractStickerView
                    if (stickerView.hadError) {
                        StatusBarHelper.showError(stickerView.stickerContext, true)
                    }
                    (observer.primary as AbstractStickerView).hadError = true
                    (observer.secondary as ContentToggle).setErrorVisible(true)
                }
                LoadingState5.LOADING, LoadingState5.NONE -> (observer.secondary as ContentToggle).setErrorVisible(false)
                else -> {
                }
            }
            val stickerView = observer.primary as AbstractStickerView
            if (loadState == LoadingState5.LOADING && !stickerView.contentShown && FeatureConfigHolder.instance.loadingConfig().isEnabled()) {
                showLoading = true
            }
            val loadingView = stickerView.loadingView
            if (loadingView != null) {
                ViewVisibilityUtils2.setVisible(loadingView, showLoading)
            }
        }

        @JvmStatic
        fun onRecommendEffectsChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val observable = value as ApiObservable?
            if (observable == null) {
                (observer.primary as InfoStickerRecommendTabViewModel).onRecommendLoaded(observer.secondary as List<*>?)
                return
            }
            val recommendViewModel = observer.primary as InfoStickerRecommendTabViewModel
            val effectList = observer.secondary as List<*>?
            val subscription = observable.observeOn(MainScheduler2.mainThread())
                .subscribe(
                    AfS153S0200000_21(recommendViewModel, effectList, 5),
                    AfS153S0200000_21(recommendViewModel, effectList, 6)
                )
            val viewModel = observer.primary as InfoStickerRecommendTabViewModel
            var disposables = viewModel.disposables
            if (disposables == null) {
                disposables = DisposableBag()
                viewModel.disposables = disposables
            }
            disposables.add(subscription)
        }

        @JvmStatic
        fun onRecordFullChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val presenter = observer.primary as RecordPresenter
            val sessionKey = observer.secondary as TemplateSessionKey?
            val callback = value as android.util.Pair<*, *>?
            if (callback != null && callback.first as Boolean) {
                val context = presenter.currentContext()
                var totalDuration = MinDurationConfig.getMaxDuration()
                if (context.hasDurationLimit() && context.cameraComponentModel.recordMode != 1) {
                    totalDuration = context.cameraComponentModel.mMaxDuration
                } else if (context.isStoryMode()) {
                    totalDuration = 3000L
                }
                if (TimeSpeedModelExtension.calculateRealTime(presenter.recorder.endFrameTimeUS / 1000L, 1.0) +
                    presenter.currentContext().cameraComponentModel.mTotalRecordingTime >= totalDuration && presenter.canFinish
                ) {
                    presenter.canFinish = false
                    presenter.finishedByGame = true
                    presenter.currentContext().gameScore = callback.second as Int?
                    val sessionBinding = sessionKey as TemplateSessionBindingAlt
                    val request = RecordEndRequest("game_record_full")
                    request.reason = 2
                    sessionBinding.eventDispatcher.dispatch(request)
                }
            }
        }

        @JvmStatic
        fun onListItemChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val listDelegate = observer.primary as StickerListDelegate
            val listViewModel = observer.secondary as BaseStickerListViewModel2
            val item = value as ValueTriple
            val selectedItem = item.first
            val itemIndex = listViewModel.indexOf(selectedItem)
            if (itemIndex >= 0) {
                listDelegate.adapter.notifyItemChanged(itemIndex, selectedItem)
            }
        }

        @JvmStatic
        fun onFilterBeanChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val selection = value as FilterSelection? ?: return
            val filterBean = selection.filter
            if (filterBean !== DefaultFilterProvider.noneFilter()) {
                val swipeHandler = observer.primary as FilterLoopSwipeHandler
                val animate = selection.animate
                swipeHandler.currentFilter = filterBean
                swipeHandler.filterView.selectFilter(true, filterBean, animate, true)
                (observer.secondary as Function1<FilterBean?, Any?>).invoke(filterBean)
                (observer.primary as FilterLoopSwipeHandler).filterLiveData.removeObserver(observer)
            }
        }

        @JvmStatic
        fun onStickerTagChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val data = value as StickerTagChangeData?
            if (data != null) {
                val tabKey = data.tabKey
                if (tabKey != null && tabKey.length != 0) {
                    if (tabKey == "sticker_category:search") {
                        if ((observer.primary as TabKeyTracker).currentTabKey.length > 0) {
                            val tracker = observer.primary as TabKeyTracker
                            tracker.getCategoryData(tracker.currentTabKey, false)
                                .removeObserver(observer.secondary as AObserverS207S0100000_21)
                        }
                        (observer.primary as TabKeyTracker).currentTabKey = ""
                    } else if (tabKey != (observer.primary as TabKeyTracker).currentTabKey) {
                        if ((observer.primary as TabKeyTracker).currentTabKey.length > 0) {
                            val tracker = observer.primary as TabKeyTracker
                            tracker.getCategoryData(tracker.currentTabKey, false)
                                .removeObserver(observer.secondary as AObserverS207S0100000_21)
                        }
                        val categoryData = (observer.primary as TabKeyTracker).getCategoryData(tabKey, false)
                        val result = categoryData.value
                        if (result?.state != FetchState4.SUCCESS) {
                            categoryData.observe(
                                (observer.primary as TabKeyTracker).host.lifecycleOwner,
                                observer.secondary as AObserverS207S0100000_21
                            )
                            val latest = categoryData.value
                            if (latest?.state == FetchState4.ERROR && (observer.primary as TabKeyTracker).shouldRetry()) {
                                (observer.primary as TabKeyTracker).retryHelper.value.retry()
                            }
                        }
                        (observer.primary as TabKeyTracker).currentTabKey = tabKey
                        return
                    }
                    return
                }
            }
            (observer.primary as TabKeyTracker).currentTabKey = ""
        }

        @JvmStatic
        fun onTemplateItemChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val pair = value as ValueTriple? ?: return
            val adapter = observer.primary as StickerCategoryAdapter
            val first = pair.first
            var index = adapter.indexOf(first)
            if (index >= 0) {
                index++
                adapter.notifyItemChanged(index, first)
            }
        }

        @JvmStatic
        fun onTemplateSelectionChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val selection = value as SearchState3?
            val fragment = observer.primary as EffectTemplateCategoryFragment
            fragment.selectedEffect = selection?.effect
            if (!fragment.userVisibleHint) {
                val viewModel = (observer.primary as EffectTemplateCategoryFragment).requireTemplateViewModel()
                val effect = (observer.primary as EffectTemplateCategoryFragment).selectedEffect
                viewModel.setSelectedEffectId(effect?.effectId)
            }
            if (selection != null) {
                (observer.secondary as StickerCategoryAdapter).notifyDataSetChanged()
            }
        }

        @JvmStatic
        fun onTemplateIndexChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val integer = value as Int?
            (observer.primary as EffectTemplateCategoryFragment).requireListView().scrollToItem(integer)
            (observer.secondary as TemplateEffectsViewModel).scrollPending = false
        }

        @JvmStatic
        fun onCategoryKeyChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val panelInfoModel = (value as FetchResult7<*>).data as PanelInfoModel? ?: return
            val repository = observer.primary as EffectRepository9
            val lifecycleOwner = observer.secondary as LifecycleOwner
            val categoryEffectModel = panelInfoModel.categoryEffectModel
            val currentKey = categoryEffectModel?.categoryKey
            val key: String?
            if (categoryEffectModel != null && currentKey != null && currentKey.length != 0) {
                val latestCategoryEffectModel = panelInfoModel.categoryEffectModel ?: return
                key = latestCategoryEffectModel.categoryKey
            } else {
                val firstCategory: EffectCategoryModel = ListUtils10.firstOrNull(repository.categoryList()) ?: return
                key = firstCategory.key
            }
            if (key != null) {
                repository.panelInfoData(null, true, true, false).removeObserver(observer)
                repository.categoryEffectsData(key, null, true, false)
                    .observe(lifecycleOwner, AObserverS106S1100000_21(key, repository, 1))
            }
        }

        @JvmStatic
        fun onInsertEffectChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val horizontalEffectsModel = (value as FetchResult7<*>).data as HorizontalEffectsModel? ?: return
            val liveData = observer.primary as LiveData<*>
            val panelStateInfo = observer.secondary as PanelStateInfo?
            // Take the first inserted effect, falling back to the first trending one.
            val insertEffects = horizontalEffectsModel.getInsert_effects()
            var effect: Effect? = null
            if (insertEffects != null) {
                effect = ListUtils10.firstOrNull(insertEffects)
            }
            if (effect == null) {
                effect = ListUtils10.firstOrNull(horizontalEffectsModel.getTrending_effects())
            }
            liveData.removeObserver(observer)
            if (effect != null) {
                EffectCarouselHelper.applyEffect(panelStateInfo, effect)
            }
        }

        @JvmStatic
        fun onFilterSwipeChanged(observer: AObserverS183S0200000_21, value: Any?) {
            val selection = value as FilterSelection? ?: return
            val filterBean = selection.filter
            if (filterBean !== DefaultFilterProvider.noneFilter()) {
                val swipeHandler = observer.primary as FilterSwipeHandler
                swipeHandler.currentFilter = filterBean
                swipeHandler.filterView.selectFilter(true, filterBean, false, false)
                (observer.secondary as Function1<FilterBean?, Any?>).invoke(filterBean)
                (observer.primary as FilterSwipeHandler).filterLiveData.removeObserver(observer)
            }
        }
    }
}
