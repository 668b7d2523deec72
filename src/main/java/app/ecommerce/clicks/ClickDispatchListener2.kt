package app.ecommerce.clicks

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.AccountUserServiceImpl
import app.ui.ActivityResolver2
import app.ui.AiTaskHolder
import app.ui.AlbumRefreshView
import app.ui.AlbumViewModelFinder
import app.ui.AnchorConfig4
import app.ui.AnchorHolder
import app.ui.AnchorPanelConfigHolder
import app.ui.BaseCardView2
import app.ui.BaseClickListener
import app.ui.BcmTrackDataConverter
import app.ui.BenefitImpactCardView
import app.ui.BooleanHolder
import app.ui.BtmParamResolver
import app.ui.BtmReportUtils2
import app.ui.BtmTokenUtils
import app.ui.CardClickParams
import app.ui.CardEventType3
import app.ui.CardType5
import app.ui.ClickReporter
import app.ui.CommentAnchorView2
import app.ui.ContentCardUtils
import app.ui.DismissListener20
import app.ui.DpConverter2
import app.ui.EcommerceEntranceHolder
import app.ui.EventLogger
import app.ui.EventLogger23
import app.ui.FragmentUtils
import app.ui.GoLiveCardView
import app.ui.LargeProductCardView
import app.ui.LikeDislikeView
import app.ui.LikeState3
import app.ui.LiveRoomContext
import app.ui.LoadMoreFooterViewHolder
import app.ui.LoginDialogHelper
import app.ui.LoginResultCallback
import app.ui.MapUtils
import app.ui.MediaViewHolder2
import app.ui.ModelBuilder
import app.ui.OrderCenterGuideDialog
import app.ui.PanelStyleAdsConfigProvider
import app.ui.PanelStyleConfigProvider
import app.ui.PermissionUtils
import app.ui.PhotoSearchCache
import app.ui.PhotoSearchHelpView
import app.ui.PhotoSearchLogReporter
import app.ui.PhotoSearchSession
import app.ui.PhotoSearchTrackLogger
import app.ui.ProductListBuilder
import app.ui.ScriptCardView
import app.ui.SellerMissionCardView
import app.ui.SellingTypeB
import app.ui.ServiceLocator31
import app.ui.SettingsManager2
import app.ui.SheetConfig7
import app.ui.SheetDismissListener10
import app.ui.ShopBagPrefs
import app.ui.ShopTrackParams
import app.ui.ShoppingBagCardView
import app.ui.ShowcaseHelper
import app.ui.SingleAnchorHolder
import app.ui.StringHelper
import app.ui.SubscribeHelper
import app.ui.ToastBuilder6
import app.ui.TuxIconConfig
import app.ui.ValueBox
import app.ui.ViewModelMergeFlag
import app.ui.ViewUtils5
import app.ui.VsaBtmEntityFactory
import app.ui.VsaCardEvent
import app.ui.VsaCardEventDispatcher
import app.ui.VsaReporter
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.ECommerceAnchorPanelFragment
import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.EcVideoAnchorPanelActivity
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.anchor.viewmodel.ECommerceAnchorPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.HistoryRecordFragment
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.sysrecommend.SysRecommendAssem
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.ECLivePlayBackFragment
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem.ECLivePlaybackAuthorAssem
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem.ECLivePlaybackLiveButtonAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.interaction.ui.SearchTop1InteractionAssem
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS264S0000000_28
import kotlin.jvm.internal.AFwS266S0000000_29
import kotlin.jvm.internal.AwS137S1100000_29
import kotlin.jvm.internal.AwS275S0300000_29
import kotlin.jvm.internal.AwS388S0200000_29
import kotlin.jvm.internal.AwS423S0200000_29
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS591S0100000_29
import kotlin.jvm.internal.AwS625S0100000_29

open class ClickDispatchListener2(
    var target: Any?,
    val kind: Int,
) : BaseClickListener(700L) {

    companion object {
        @JvmStatic
        fun openProductByCardType(l: ClickDispatchListener2, view: View?) {
            view?.let {
                val card = l.target as BaseCardView2
                val evt = when (card.getCardType()) {
                    CardType5.LARGE_CARD -> CardEventType3.LARGE_VSA_CARD_BG
                    CardType5.SMALL_CARD -> CardEventType3.SMALL_VSA_CARD_BG
                    CardType5.BENEFIT_IMPACT_CARD -> CardEventType3.BENEFIT_IMPACT_VSA_CARD_BG
                }
                val card2 = l.target as BaseCardView2
                val product = card2.product
                if (product != null) {
                    val index = card2.position
                    val b = product.bcmStandardTrack?.let { c ->
                        BcmTrackDataConverter.toMap(c)
                    }?.let { map -> BcmParams().apply { merge(map) } }
                    val entity = VsaBtmEntityFactory.create(evt, (l.target as BaseCardView2).fragment, index, b)
                    (l.target as BaseCardView2).onProductClick(index, product, entity)
                }
            }
        }

        @JvmStatic
        fun onProductCardClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val card = l.target as BenefitImpactCardView
                card.product?.let {
                    val index = card.position
                    val b = it.bcmStandardTrack?.let { ct -> BcmTrackDataConverter.toMap(ct) }
                        ?.let { map -> BcmParams().apply { merge(map) } }
                    val entity = VsaBtmEntityFactory.create(
                        CardEventType3.LARGE_VSA_BUTTON,
                        (l.target as BenefitImpactCardView).fragment,
                        index,
                        b,
                    )
                    (l.target as BenefitImpactCardView).onProductClick(index, it, entity)
                }
            }
        }

        @JvmStatic
        fun onProductButtonClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val card = l.target as LargeProductCardView
                card.product?.let {
                    val index = card.position
                    val b = it.bcmStandardTrack?.let { ct -> BcmTrackDataConverter.toMap(ct) }
                        ?.let { map -> BcmParams().apply { merge(map) } }
                    val entity = VsaBtmEntityFactory.create(
                        CardEventType3.LARGE_VSA_BUTTON,
                        (l.target as LargeProductCardView).fragment,
                        index,
                        b,
                    )
                    (l.target as LargeProductCardView).onProductClick(index, it, entity)
                }
            }
        }

        @JvmStatic
        fun onCardCloseClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val card = l.target as LargeProductCardView
                card.product?.let {
                    val index = card.position
                    val entity = VsaBtmEntityFactory.create(
                        CardEventType3.LARGET_VSA_CLOSE,
                        card.fragment,
                        index,
                        null,
                    )
                    card.cardListener?.onClose()
                    val type = card.entranceForm
                    val trackParams = card.trackParams
                    val s = VsaReporter
                    val e = linkedMapOf<String, Any>()
                    s.putCommonParams(e)
                    e["button_name"] = "close"
                    e["entrance_form"] = type.value
                    val id1 = StringHelper.safeString(it.productId)
                    val map = trackParams as LinkedHashMap<String, String>
                    e["group_id"] = StringHelper.safeString(map["group_id"])
                    e["ad_id"] = StringHelper.safeString(map["ad_id"])
                    e["creative_id"] = StringHelper.safeString(map["creative_id"])
                    val logId = StringHelper.safeString(map["log_id"])
                    e["request_id"] = logId
                    e["enter_from"] = StringHelper.safeString(map["enter_from"])
                    e["track_id"] = s.buildTrackId(index, logId, id1)
                    BtmReportUtils2.toParams(entity)?.let(e::putAll)
                    EventLogger23.logEvent("tiktokec_button_click", e)
                    VsaCardEventDispatcher.dispatch(VsaCardEvent.CARD_CLOSE_CLICK)
                }
            }
        }

        @JvmStatic
        fun onAlbumIconClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val camera = l.target as EcTakePhotoActivity
                camera.reportEvent("photo_search_upload_button_click", AwS591S0100000_29(camera, 29))
                val perm = PermissionUtils
                if (perm.hasPermissions(
                        l.target as EcTakePhotoActivity,
                        (l.target as EcTakePhotoActivity).getStoragePermissions(),
                    )
                ) {
                    (l.target as EcTakePhotoActivity).observeAlbum("icon_album")
                } else {
                    val act = l.target as EcTakePhotoActivity
                    if (act.photoSearchConfig.partialMediaAccessEnabled && PermissionUtils.hasVisualMediaPermission(act)) {
                        (l.target as EcTakePhotoActivity).observeAlbum("icon_album")
                    } else {
                        PermissionUtils.requestPermissions(
                            l.target as EcTakePhotoActivity,
                            (l.target as EcTakePhotoActivity).getStoragePermissions(),
                            TokenCert.with("bpea-photo_search_only_reuqest_storage_permission_record_reconstruct"),
                            AwS625S0100000_29(l.target as EcTakePhotoActivity, 12),
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun onCloseActivityClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val camera = l.target as EcTakePhotoActivity
                camera.releasePreview()
                val session = PhotoSearchSession.getInstance()
                if (session.active) session.active = false
                camera.closePhotoPage = 1
                camera.finish()
            }
        }

        @JvmStatic
        fun onRecommendCloseClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                ViewUtils5.setVisibility(8, (l.target as SysRecommendAssem).getContainerView())
                PhotoSearchCache.getStore().storeInt("recommend_module_show_count", 0)
                PhotoSearchCache.getStore().storeLong("close_sys_recommend_recent_time", System.currentTimeMillis())
                val sys = l.target as SysRecommendAssem
                val params = sys.onSlotShown()
                val entries = arrayOf(
                    "current_page" to (sys.onSlotShown()
                        ?.businessParams?.photoSearchPreviousPage ?: ""),
                    "click_type" to "close",
                )
                PhotoSearchTrackLogger.logClick(params, MapUtils.mutableMapOfPairs(*entries))
            }
        }

        @JvmStatic
        fun onRecommendRefreshClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val sys = l.target as SysRecommendAssem
                if (sys.context != null) {
                    PhotoSearchCache.getStore().storeInt("recommend_module_show_count", 0)
                    val vm = AlbumViewModelFinder.find(FragmentUtils.getHostActivity(l.target as SysRecommendAssem))
                    vm?.refreshAlbum(AwS591S0100000_29(l.target as SysRecommendAssem, 35))
                    val params = sys.onSlotShown()
                    val entries = arrayOf(
                        "current_page" to (sys.onSlotShown()
                            ?.businessParams?.photoSearchPreviousPage ?: ""),
                        "click_type" to "refresh",
                    )
                    PhotoSearchTrackLogger.logClick(params, MapUtils.mutableMapOfPairs(*entries))
                }
            }
        }

        @JvmStatic
        fun onContentItemClick(l: ClickDispatchListener2, view: View?) {
            view?.let {
                val holder = l.target as AiTaskHolder
                if (!holder.hasCardSchema()) {
                    val tracker = holder.contentShowTracker
                    if (tracker != null) {
                        val card = holder.cardInfo
                        val params = card?.contentShowParams
                        val liveCard = (l.target as AiTaskHolder).cardInfo
                        val live = if (liveCard != null) ContentCardUtils.isLiveCard(liveCard) else false
                        tracker.reportContentShow(params, live)
                    }
                }
                (l.target as AiTaskHolder).onItemClick?.invoke(CardClickParams(it, null, 4))
            }
        }

        @JvmStatic
        fun onTrackedButtonClick(l: ClickDispatchListener2, view: View?) {
            view?.let {
                val env = (l.target as LiveRoomContext).clickTracker ?: return@let
                val opaque = (l.target as LiveRoomContext).trackExtra
                env.trackClick(it, "button", opaque)
            }
        }

        @JvmStatic
        fun onTrackedOtherClick(l: ClickDispatchListener2, view: View?) {
            view?.let {
                val env = (l.target as LiveRoomContext).clickTracker ?: return@let
                val opaque = (l.target as LiveRoomContext).trackExtra
                env.trackClick(it, "other", opaque)
            }
        }

        @JvmStatic
        fun onSearchInteractionPrimaryClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val assems = l.target as SearchTop1InteractionAssem
                val vms = assems.interactionVm2
                SubscribeHelper.readState(vms, AwS388S0200000_29(assems, vms, 32))
            }
        }

        @JvmStatic
        fun onSearchInteractionSecondaryClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val assems = l.target as SearchTop1InteractionAssem
                val vms = assems.interactionVm2
                SubscribeHelper.readState(vms, AwS388S0200000_29(assems, vms, 31))
            }
        }

        @JvmStatic
        fun onShowcaseAnchorClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val anchor = l.target as CommentAnchorView2
                anchor.onAnchorClick?.invoke()
                ShowcaseHelper.openShowcase(
                    anchor.context,
                    anchor.anchorViewModel.productInfo,
                    anchor.aweme,
                    anchor.anchorViewModel.entranceParams,
                    true,
                )
                EventLogger.logEvent(
                    "tiktok_video_anchor_click",
                    AwS137S1100000_29(null as ShopTrackParams?, "video_comment_shop_showwindow_anchor", 7),
                )
                EventLogger.logEvent(
                    "tiktokec_shop_entrance_click",
                    AwS137S1100000_29(null as ShopTrackParams?, "video_comment_shop_showwindow_anchor", 9),
                )
            }
        }

        @JvmStatic
        fun onSheetCloseClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val guide = l.target as OrderCenterGuideDialog
                guide.setQuitType("close")
                guide.hostFragment?.dismiss()
            }
        }

        @JvmStatic
        fun onToggleClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val card = l.target as ScriptCardView
                if (card.expandState.value == true) {
                    card.showCloseDialog(card.eventParamsMap)
                } else {
                    card.toggleExpanded(card.eventParamsMap)
                }
            }
        }

        @JvmStatic
        fun onExpandClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val card = l.target as ScriptCardView
                card.showCloseDialog(card.eventParamsMap)
            }
        }

        @JvmStatic
        fun onCollapseClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val card = l.target as ScriptCardView
                card.toggleExpanded(card.eventParamsMap)
            }
        }

        @JvmStatic
        fun onCollapseAltClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val card = l.target as ScriptCardView
                card.toggleExpanded(card.eventParamsMap)
            }
        }

        @JvmStatic
        fun onExpandAltClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val card = l.target as ScriptCardView
                card.showCloseDialog(card.eventParamsMap)
            }
        }

        @JvmStatic
        fun onVideoAnchorPanelClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val target = l.target as AnchorHolder
                val anchorModel = target.panelViewModel.productListModel
                val util = AnchorBizUtils
                val style = if (util.isAdsProductList(anchorModel)) {
                    PanelStyleAdsConfigProvider.getPanelStyleConfig().anchorPanelStyle
                } else {
                    PanelStyleConfigProvider.getPanelStyleConfig().anchorPanelStyle
                }
                val panelStyle = util.resolvePanelStyle(target.panelViewModel.anchorProducts.size, style)
                val cfg = AnchorPanelConfigHolder()
                cfg.config.setPanelStyle(panelStyle)
                cfg.config.setPanelClickMethod(2)
                cfg.config.setEnableMaybeYouLike(
                    AnchorConfig4.isMaybeYouLikeEnabled(
                        target.panelViewModel.awemeProvider?.getAweme(),
                        target.panelViewModel.anchorProducts,
                        false,
                    ),
                )
                cfg.config.setEnableSearchEntrance(true)
                cfg.config.setEnablePromotionBanner(true)
                val a = target.panelViewModel.awemeProvider?.getAweme()
                cfg.config.setPanelFullScreen(
                    if (util.isAdsAweme(a)) {
                        SettingsManager2.getPrimaryProvider().getIntValue(0x7c00, 0, "ec_anchor_pdp_full_page_from_anchor_ads", true) == 1
                    } else {
                        SettingsManager2.getPrimaryProvider().getIntValue(0x7c00, 0, "ec_anchor_pdp_full_page_from_anchor", true) == 1
                    },
                )
                cfg.config.setEnableClaimVoucher(true)
                val bcm = cfg.config
                val params = ProductListBuilder.buildProductList(
                    target.panelViewModel.awemeProvider?.getAweme(),
                    target.panelViewModel.awemeProvider,
                    "video_main_anchor",
                    bcm,
                    "video_main_anchor",
                )
                if (ActivityResolver2.findActivity(target.container.context) != null) {
                    val panelViewModel = target.panelViewModel
                    val selected = panelViewModel.selectedProduct
                    if (selected != null) {
                        panelViewModel.openProductDetail(
                            target.container.context,
                            target.container,
                            selected,
                            0,
                            AnchorConfig4.shouldShowFullCard(target.panelViewModel.productListModel),
                            "c9855.d40179",
                            target.panelViewModel.awemeProvider?.getAweme(),
                        )
                    }
                }
                val btm = HashMap<String, Any>()
                val mode = target.titleView?.getTitleShowStateInfo()
                var a1: Int? = null
                var maybe: Any? = null
                if (mode != null) {
                    a1 = if (mode.first) 1 else 0
                    maybe = mode.second
                    btm.putAll(target.buildTitleParams(mode.second, mode.first))
                }
                val parsed = BtmParamResolver.resolve(view, "c9855.d40179")
                val t = target
                t.panelViewModel.reportPanelOpen(
                    params,
                    1,
                    (t.titleView?.touchAllowed ?: false),
                    a1.toString(),
                    maybe.toString(),
                    bcm.getEnableMaybeYouLike(),
                    bcm.getPanelFullScreen(),
                    parsed,
                    btm,
                    "pdp",
                )
                (l.target as AnchorHolder).panelViewModel.reportClickBtm("a2270.b2878.c9855.d40179")
            }
        }

        @JvmStatic
        fun onFunctionClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as Function0<*>).invoke()
            }
        }

        @JvmStatic
        fun onFunctionTap(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as Function0<*>).invoke()
            }
        }

        @JvmStatic
        fun onSingleAnchorClick(l: ClickDispatchListener2, view: View?) {
            view ?: return
            val target = l.target as SingleAnchorHolder
            if (ViewModelMergeFlag.isViewModelMergeEnabled()) {
                target.commonViewModel?.anchorClicked = true
                target.panelViewModel.awemeProvider?.getAweme()
                val ids = target.panelViewModel.anchorProducts.map { p ->
                    p.getExtraData().getProductId()?.toString() ?: ""
                }
                target.panelViewModel.requestProducts(
                    ArrayList<String>(ids),
                    true,
                    1,
                    AwS591S0100000_29(l.target as SingleAnchorHolder, 115),
                )
            }
            val flag = AnchorConfig4.isPanelFullScreen(target.panelViewModel.productListModel)
            ECommerceAnchorPanelViewModel.reportAnchorClick(
                target.panelViewModel,
                target.anchorView.context,
                view,
                null,
                "ecom_panel",
                null,
                true,
                flag,
                184,
            )
            val host = ActivityResolver2.findActivity(target.anchorView.context) ?: return
            val cfg = AnchorPanelConfigHolder()
            val panelStyle = AnchorBizUtils.resolvePanelStyle(
                target.panelViewModel.anchorProducts.size,
                2,
            )
            cfg.config.setPanelStyle(panelStyle)
            cfg.config.setEnableSearchEntrance(true)
            cfg.config.setPanelClickMethod(1)
            cfg.config.setEnableMaybeYouLike(
                AnchorConfig4.isMaybeYouLikeEnabled(
                    target.panelViewModel.awemeProvider?.getAweme(),
                    target.panelViewModel.anchorProducts,
                    true,
                ),
            )
            cfg.config.setEnablePromotionBanner(true)
            cfg.config.setPanelFullScreen(flag)
            cfg.config.setEnableClaimVoucher(true)
            val entrance = BtmTokenUtils.createViewBtmToken("c20736.d0", target.anchorView, null) ?: ""
            val params = ProductListBuilder.buildProductList(
                target.panelViewModel.awemeProvider?.getAweme(),
                target.panelViewModel.awemeProvider,
                "video_single_anchor",
                cfg.config,
                "video_single_anchor",
            )
            AnchorBizUtils.openAnchorPanel(
                host,
                params,
                entrance,
                cfg.config,
                target.panelViewModel.awemeProvider,
                target.panelViewModel.extraTrackParams,
            )
        }

        @JvmStatic
        fun onAnchorTabClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as SellingTypeB).onEntranceClick("anchor")
            }
        }

        @JvmStatic
        fun onButtonTabClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as SellingTypeB).onEntranceClick("button")
            }
        }

        @JvmStatic
        fun onHelpClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val activity = l.target as EcTakePhotoActivity
                val sheet = ValueBox<TuxSheet?>()
                val shown = BooleanHolder().apply { element = true }
                val helpView = PhotoSearchHelpView(activity, AwS275S0300000_29(shown, sheet, activity, 10))
                val builder = SheetConfig7(false, 0)
                val nav = ModelBuilder()
                nav.setEndActions(
                    TuxIconConfig().apply {
                        applyDefaults()
                        iconRes = R.raw.icon_x_mark_small
                        setOnClick(AwS556S0100000_29(helpView, 432))
                    },
                )
                builder.sheet.apply {
                    navActions = nav
                    alignment = null
                    dismissListener = SheetDismissListener10(activity, shown, 5)
                    hideable = false
                    builder.setState(0)
                    contentView = helpView
                }
                sheet.element = builder.sheet
                builder.sheet.show(activity.supportFragmentManager, "EcTakePhotoUserHelperDialog")
                PhotoSearchLogReporter.logEvent(
                    "photo_search_help_panel_show",
                    activity.enterParams,
                    AFwS264S0000000_28.`get$arr$`(445),
                )
                PhotoSearchLogReporter.logEvent(
                    "photo_search_help_click",
                    (l.target as EcTakePhotoActivity).enterParams,
                    AFwS264S0000000_28.`get$arr$`(446),
                )
            }
        }

        @JvmStatic
        fun onFlashOffClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as EcTakePhotoActivity).setTorchEnabled(false)
                PhotoSearchLogReporter.logEvent(
                    "photo_search_flash_click",
                    (l.target as EcTakePhotoActivity).enterParams,
                    AFwS266S0000000_29.`get$arr$`(203),
                )
            }
        }

        @JvmStatic
        fun onFlashOnClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as EcTakePhotoActivity).setTorchEnabled(true)
                PhotoSearchLogReporter.logEvent(
                    "photo_search_flash_click",
                    (l.target as EcTakePhotoActivity).enterParams,
                    AFwS266S0000000_29.`get$arr$`(203),
                )
            }
        }

        @JvmStatic
        fun onHistoryClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val camera = l.target as EcTakePhotoActivity
                if (!NetworkUtils.isNetworkAvailable(camera.baseContext)) {
                    val toast = ToastBuilder6(l.target as EcTakePhotoActivity)
                    toast.setText(R.string.k19)
                    toast.show()
                } else {
                    val bundle = Bundle()
                    ViewUtils5.putExtra(
                        bundle,
                        "photo_search_enter_param",
                        (l.target as EcTakePhotoActivity).enterParams?.copy(),
                    )
                    bundle.putLong("intent_value_time_open_history_page", System.currentTimeMillis())
                    val frag = HistoryRecordFragment()
                    frag.arguments = bundle
                    val e = DpConverter2.getScreenHeight(l.target as EcTakePhotoActivity)
                    val builder = SheetConfig7(false, 0)
                    builder.sheet.apply {
                        contentFragment = frag
                        fullScreen = true
                        useAltSheetLayout = false
                        draggable = false
                        builder.setOffsets(e, e)
                        builder.setState(2)
                        dismissListener = DismissListener20(l.target as EcTakePhotoActivity, 4)
                    }
                    camera.previewActive = false
                    camera.stopRecording()
                    builder.sheet.show(camera.supportFragmentManager, "HistoryRecordFragment")
                }
            }
        }

        @JvmStatic
        fun onLoadMoreClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as LoadMoreFooterViewHolder).loadMoreCallback?.let {
                    it.invoke(-1, "load_more")
                }
            }
        }

        @JvmStatic
        fun onRetryClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as LoadMoreFooterViewHolder).loadMoreCallback?.let {
                    it.invoke(-1, "fail_retry")
                }
            }
        }

        @JvmStatic
        fun onMediaSelectClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val now = System.currentTimeMillis()
                val holder = l.target as MediaViewHolder2
                holder.mediaModel?.let {
                    holder.onMediaClick.invoke(it, holder.mediaPosition, now, null)
                }
            }
        }

        @JvmStatic
        fun onLikeToggleClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val v = l.target as LikeDislikeView
                val next = when (v.likeState) {
                    LikeState3.LIKE -> LikeState3.DEFAULT
                    else -> LikeState3.LIKE
                }
                v.updateLikeState(next)
                v.onLikeClick?.invoke(next)
            }
        }

        @JvmStatic
        fun onDislikeToggleClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val v = l.target as LikeDislikeView
                val next = when (v.likeState) {
                    LikeState3.DISLIKE -> LikeState3.DEFAULT
                    else -> LikeState3.DISLIKE
                }
                v.updateLikeState(next)
                v.onDislikeClick?.invoke(next)
            }
        }

        @JvmStatic
        fun onCallbackClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val block = l.target as Function0<*>?
                block?.invoke()
            }
        }

        @JvmStatic
        fun onAnchorPanelDismissClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val panel = l.target as ECommerceAnchorPanelFragment
                panel.dismiss()
                if (panel.panelConfig.getPanelFullScreen()) {
                    if (panel.activity is EcVideoAnchorPanelActivity) panel.activity?.finish()
                }
            }
        }

        @JvmStatic
        fun onAnchorPanelCloseClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val panel = l.target as ECommerceAnchorPanelFragment
                panel.dismiss()
                if (panel.panelConfig.getPanelFullScreen()) {
                    if (panel.activity is EcVideoAnchorPanelActivity) panel.activity?.finish()
                }
            }
        }

        @JvmStatic
        fun onCloseTimedClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as SellerMissionCardView).getCloseClickListener()?.onClick(view)
                ShopBagPrefs.saveCloseTime(System.currentTimeMillis())
            }
        }

        @JvmStatic
        fun onCloseTimedAltClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as GoLiveCardView).getCloseClickListener()?.onClick(view)
                ShopBagPrefs.saveCloseTime(System.currentTimeMillis())
            }
        }

        @JvmStatic
        fun onCloseListenerClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as ShoppingBagCardView).getCloseClickListener()?.onClick(view)
            }
        }

        @JvmStatic
        fun onViewCallbackClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as Function1<View, *>).invoke(view)
            }
        }

        @JvmStatic
        fun onViewCallbackAltClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as Function1<View, *>).invoke(view)
            }
        }

        @JvmStatic
        fun onRefreshSearchClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val panel = l.target as AlbumRefreshView
                panel.albumViewModel?.refreshAlbum(AwS591S0100000_29(panel, 229))
                val params = (l.target as AlbumRefreshView).enterParams
                val entries = arrayOf(
                    "current_page" to (params?.businessParams?.photoSearchPreviousPage ?: ""),
                    "click_type" to "refresh",
                )
                PhotoSearchTrackLogger.logClick(params, MapUtils.mutableMapOfPairs(*entries))
            }
        }

        @JvmStatic
        fun onPlaybackCloseClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                (l.target as ECLivePlayBackFragment).exitPageWithTrack(
                    1004,
                    MapUtils.mapOfPairs(
                        "click_area" to "close",
                        "click_type" to "click",
                    ),
                )
            }
        }

        @JvmStatic
        fun onPlaybackOtherAreaClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val source = (l.target as ECLivePlayBackFragment).viewModel.trackSource
                ClickReporter.reportClick(
                    1005,
                    if (source != null) source.getTrackParams() else MapUtils.emptyMap(),
                    MapUtils.mapOfPairs(
                        "click_area" to "other_area",
                        "click_type" to "click",
                    ),
                    (l.target as ECLivePlayBackFragment).rootLayout,
                )
            }
        }

        @JvmStatic
        fun onHelpToastClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val toast = ToastBuilder6(view)
                toast.setText(R.string.pft)
                toast.show()
                EcommerceEntranceHolder.reportProfileCardClick((l.target as EcommerceEntranceHolder).entranceData)
            }
        }

        @JvmStatic
        fun onHelpToastAltClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val toast = ToastBuilder6(view)
                toast.setText(R.string.pft)
                toast.show()
                EcommerceEntranceHolder.reportProfileCardClick((l.target as EcommerceEntranceHolder).entranceData)
            }
        }

        @JvmStatic
        fun onHelpToastAltClick2(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val toast = ToastBuilder6(view)
                toast.setText(R.string.pft)
                toast.show()
                EcommerceEntranceHolder.reportProfileCardClick((l.target as EcommerceEntranceHolder).entranceData)
            }
        }

        @JvmStatic
        fun onHelpToastAltClick3(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val toast = ToastBuilder6(view)
                toast.setText(R.string.pft)
                toast.show()
                EcommerceEntranceHolder.reportProfileCardClick((l.target as EcommerceEntranceHolder).entranceData)
            }
        }

        @JvmStatic
        fun onAuthorFollowClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val host = FragmentUtils.getHostActivity(l.target as ECLivePlaybackAuthorAssem)
                val block = AwS556S0100000_29(l.target as ECLivePlaybackAuthorAssem, 650)
                if ((ServiceLocator31.getUserService() as AccountUserServiceImpl).isLogin()) {
                    block.invoke()
                } else {
                    LoginDialogHelper.showLoginDialog(
                        host,
                        "video_playback",
                        "video_playback_follow_btn",
                        null,
                        LoginResultCallback(block),
                    )
                }
            }
        }

        @JvmStatic
        fun onLiveFollowClick(l: ClickDispatchListener2, view: View?) {
            if (view != null) {
                val host = FragmentUtils.getHostActivity(l.target as ECLivePlaybackLiveButtonAssem)
                val block = AwS423S0200000_29(l.target as ECLivePlaybackLiveButtonAssem, view, 83)
                if ((ServiceLocator31.getUserService() as AccountUserServiceImpl).isLogin()) {
                    block.invoke()
                } else {
                    LoginDialogHelper.showLoginDialog(
                        host,
                        "video_playback",
                        "video_playback_live_btn",
                        null,
                        LoginResultCallback(block),
                    )
                }
            }
        }
    }

    constructor(rg: AlbumRefreshView, context: Context, kind: Int) : this(rg, kind)

    // Routes the click to the handler selected by [kind].
    final override fun onThrottledClick(view: View?) {
        when (kind) {
            0 -> openProductByCardType(this, view)
            1 -> onProductCardClick(this, view)
            2 -> onProductButtonClick(this, view)
            3 -> onCardCloseClick(this, view)
            4 -> onAlbumIconClick(this, view)
            5 -> onCloseActivityClick(this, view)
            6 -> onRecommendCloseClick(this, view)
            7 -> onRecommendRefreshClick(this, view)
            8 -> onContentItemClick(this, view)
            9 -> onTrackedButtonClick(this, view)
            10 -> onTrackedOtherClick(this, view)
            11 -> onSearchInteractionPrimaryClick(this, view)
            12 -> onSearchInteractionSecondaryClick(this, view)
            13 -> onShowcaseAnchorClick(this, view)
            14 -> onSheetCloseClick(this, view)
            15 -> onToggleClick(this, view)
            16 -> onExpandClick(this, view)
            17 -> onCollapseClick(this, view)
            18 -> onCollapseAltClick(this, view)
            19 -> onExpandAltClick(this, view)
            20 -> onVideoAnchorPanelClick(this, view)
            21 -> onFunctionClick(this, view)
            22 -> onFunctionTap(this, view)
            23 -> onSingleAnchorClick(this, view)
            24 -> onAnchorTabClick(this, view)
            25 -> onButtonTabClick(this, view)
            26 -> onHelpClick(this, view)
            27 -> onFlashOffClick(this, view)
            28 -> onFlashOnClick(this, view)
            29 -> onHistoryClick(this, view)
            30 -> onLoadMoreClick(this, view)
            31 -> onRetryClick(this, view)
            32 -> onMediaSelectClick(this, view)
            33 -> onLikeToggleClick(this, view)
            34 -> onDislikeToggleClick(this, view)
            35 -> onCallbackClick(this, view)
            36 -> onAnchorPanelDismissClick(this, view)
            37 -> onAnchorPanelCloseClick(this, view)
            38 -> onCloseTimedClick(this, view)
            39 -> onCloseTimedAltClick(this, view)
            40 -> onCloseListenerClick(this, view)
            41 -> onViewCallbackClick(this, view)
            42 -> onViewCallbackAltClick(this, view)
            43 -> onRefreshSearchClick(this, view)
            44 -> onPlaybackCloseClick(this, view)
            45 -> onPlaybackOtherAreaClick(this, view)
            46 -> onHelpToastClick(this, view)
            47 -> onHelpToastAltClick(this, view)
            48 -> onHelpToastAltClick2(this, view)
            49 -> onHelpToastAltClick3(this, view)
            50 -> onAuthorFollowClick(this, view)
            51 -> onLiveFollowClick(this, view)
            else -> super.onThrottledClick(view)
        }
    }
}
