package Y

import X.AbilityScope
import X.ActivityStack
import X.AnchorHeaderView
import X.ApiCall
import X.CropStage
import X.DataObserver
import X.DataSource
import X.DialogUtils
import X.DimensionUtils
import X.DpConverter
import X.ErrorMapper
import X.ExceptionFilter
import X.IoScheduler
import X.LinkSpan
import X.LoadResult
import X.LoadState
import X.LogConfig
import X.MainScheduler
import X.MallErrorReporter
import X.MapUtilsKt
import X.MiniGameFragmentCallback
import X.MinisEventTracker
import X.MinisRecentInstances
import X.MinisStage
import X.MixMallViewHolder
import X.NaviRenderer
import X.ObjectRef
import X.ProtocolRegistry
import X.QrCodeData
import X.QrCodeShareContent
import X.SendMessageTemplateParcelable
import X.ShareFlagHolder
import X.ShareServiceHolder
import X.StageMarker
import X.StreamTypeChecker
import X.StringBuilderUtils
import X.StringParser
import X.ThemeUtils
import X.ToastBuilder
import X.TraceSection
import X.UsBidCardView
import X.VideoTimeView
import X.VideoTimeViewWithHost
import X.ViewDrawer
import X.ViewUtils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeFragment
import com.bytedance.pipo.ttpay.recharge.share.QrCodeShareConfiguration
import com.bytedance.pipo.ttpay.recharge.share.QrCodeShareModel
import com.bytedance.pipo.ttpay.recharge.share.QrCodeSharePackage
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.ECHybridAdapter
import com.ss.android.ugc.aweme.minis.model.NetworkResponse
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment
import com.ss.android.ugc.aweme.minis.page.main.functions.guide.MinisShortCutSnackbarProtocol
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS266S0000000_29
import kotlin.text.a0

import unnamed.ImageSaver

open class ActionRunnable(@JvmField var target: Any?, @JvmField var flag: Boolean, @JvmField val kind: Int) : Runnable {

    // The int argument is not used.
    constructor(holder: MixMallViewHolder, ignored: Int, flag: Boolean, kind: Int) : this(holder, flag, kind)

    final override fun run() {
        when (kind) {
            0 -> runMmkUpdateTimeIcon()
            1 -> runEcUpdateTimeIcon()
            2 -> runMinisLoadFinish()
            3 -> runMinisLoadStart()
            4 -> runSheetVisibilityChanged()
            5 -> runSetCameraHw()
            6 -> runAdjustPromotionWidth()
            7 -> runInitNativeDebugAuth()
            8 -> runInitNativeDebug()
            9 -> runScanStickyVisibility()
            10 -> runSaveOrShareQr()
            11 -> runBidEnd()
        }
    }

    private fun runBidEnd() {
        TraceSection.begin("UsSurpriseSetBidCardView@9131.bidEnd$1")
        try {
            val updater = (target as UsBidCardView).countDownUpdateCallback
            if (updater != null) updater.invoke(0L, false)
            if (flag) (target as UsBidCardView).showActiveBidButton() else (target as UsBidCardView).resetBidButton()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        TraceSection.end("UsSurpriseSetBidCardView@9131.bidEnd$1")
    }

    private fun runSaveOrShareQr() {
        TraceSection.begin("QrCodeFragment@85b5.saveOrShareQrCode\$onPermissionGranted\$1$1$2")
        try {
            saveOrShareQrCode()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        TraceSection.end("QrCodeFragment@85b5.saveOrShareQrCode\$onPermissionGranted\$1$1$2")
    }

    private fun runScanStickyVisibility() {
        TraceSection.begin("ECAbsViewHolder@3b89.onScanningStickyAndVisibility$1")
        try {
            checkCardVisibility()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        TraceSection.end("ECAbsViewHolder@3b89.onScanningStickyAndVisibility$1")
    }

    private fun runInitNativeDebug() {
        TraceSection.begin("MiniGameFragment@6eb9.initNativeDebug$1$1")
        try {
            initNativeDebug()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        TraceSection.end("MiniGameFragment@6eb9.initNativeDebug$1$1")
    }

    private fun runInitNativeDebugAuth() {
        TraceSection.begin("MiniGameFragment@6eb9.initNativeDebug\$1\$1\$1\$onMinisDevAuthorizationResult\$1")
        try {
            val controller = (target as MiniGameFragment).statusController
            controller?.showInfoMessage("Debug server is connecting...")
            if (flag) (target as MiniGameFragment).checkVmsdkPlugin()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        TraceSection.end("MiniGameFragment@6eb9.initNativeDebug\$1\$1\$1\$onMinisDevAuthorizationResult\$1")
    }

    private fun runAdjustPromotionWidth() {
        TraceSection.begin("ECommerceAnchorAnimationViewV4@f52f.adjustPromotionPostMaxWith$1")
        try {
            adjustPromotionPostMaxWidth()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        TraceSection.end("ECommerceAnchorAnimationViewV4@f52f.adjustPromotionPostMaxWith$1")
    }

    private fun runSetCameraHw() {
        TraceSection.begin("NaviGLSurfaceView@4c6c.setCameraHW$1")
        try {
            (target as NaviRenderer).setCameraHW(flag)
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        TraceSection.end("NaviGLSurfaceView@4c6c.setCameraHW$1")
    }

    private fun runSheetVisibilityChanged() {
        TraceSection.begin("ShareSheetPanelFragment@267a.onOperationLayoutVisibilityChanged$1")
        try {
            (target as ShareSheetPanelFragment).updatePanelHeight(flag)
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        TraceSection.end("ShareSheetPanelFragment@267a.onOperationLayoutVisibilityChanged$1")
    }

    private fun runMinisLoadStart() {
        TraceSection.begin("MinisFragment@a9ca.onMinisLoadStart$1")
        try {
            handleLoadStart()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        TraceSection.end("MinisFragment@a9ca.onMinisLoadStart$1")
    }

    private fun runMinisLoadFinish() {
        TraceSection.begin("MinisFragment@a9ca.onMinisLoadFinish$1")
        try {
            handleLoadFinish()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        TraceSection.end("MinisFragment@a9ca.onMinisLoadFinish$1")
    }

    private fun runEcUpdateTimeIcon() {
        TraceSection.begin("EcVideoView@8143.updateTimeIcon$1$1")
        try {
            (target as VideoTimeView).updateState(flag)
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        TraceSection.end("EcVideoView@8143.updateTimeIcon$1$1")
    }

    private fun runMmkUpdateTimeIcon() {
        TraceSection.begin("MMKSingleVideoView@a724.updateTimeIcon$1$1")
        try {
            (target as VideoTimeViewWithHost).updateState(flag)
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        TraceSection.end("MMKSingleVideoView@a724.updateTimeIcon$1$1")
    }

    private fun handleLoadFinish() {
        val logId = LogConfig.blackDenseRegionValue

        val fragment = target as MinisFragment
        if (fragment.minisLoadError != null) {

            StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder().append("onMinisLoadFinish, minisLoadError:")
                    .append(fragment.minisLoadError).append(", skip"))
            return
        }
        var controller = fragment.statusController
        if (controller != null) {
            StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder().append("onLoadFinish, context:")
                    .append(controller.activity).append(", statusView:").append(controller.statusViewWidget))

            controller.clearLoadingAnimation()

            val statusView = controller.statusViewWidget
            if (statusView != null) ViewUtils.setVisibility(statusView, View.GONE)

            val rootView = controller.rootView
            if (rootView != null) ViewUtils.setVisibilityOf(View.GONE, rootView)

            if (!controller.isLoading && !flag) {
                MinisEventTracker.reportLoadingPageShow(LoadResult.SUCCESS.value, true)
                controller.isLoading = true
            }
        }

        if (fragment.navHidden) {
            val bar = fragment.navBar
            if (bar != null) ViewUtils.setNavVisibility(bar, View.GONE)
        } else {
            val bar = fragment.navBar
            if (bar != null) ViewUtils.setNavVisibility(bar, View.VISIBLE)
        }
        fragment.setIconEnabled(true)

        if (fragment.getCurrentActivity() is StageMarker) {
            fragment.updateNavBarColor(false)
        }

        val url = fragment.schemaData?.schemaUrl
        val from = fragment.schemaData?.schemaUrl
        if (url != null && url.contains("enter_from", false) && from != null
                && from.contains("anchor_selection", false)) {
            val errorView = fragment.errorView
            if (errorView != null) ViewUtils.setButtonVisibility(errorView, View.VISIBLE)
            val host = ActivityStack.topHost()
            val errorView2 = fragment.errorView
            if (errorView2 != null) ViewUtils.setClickListener(errorView2, ShortcutClickListener(fragment, host, 19))
        } else {
            val errorView = fragment.errorView
            if (errorView != null) ViewUtils.setButtonVisibility(errorView, View.GONE)
        }

        fragment.checkAnchorSelection()
        ShareFlagHolder.loadSuccessFlag = true
        fragment.setMinisLoadStatus(LoadState.LOAD_SUCCESS, false)
    }

    private fun handleLoadStart() {
        val logId = LogConfig.blackDenseRegionValue

        val fragment = target as MinisFragment
        fragment.minisLoadError = null

        val controller = fragment.statusController
        if (controller != null) {
            StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder()
                    .append("onLoadStart, context:").append(controller.activity)
                    .append(", statusView:").append(controller.statusViewWidget))

            val context = controller.activity
            if (context != null) {
                val rootView = ViewUtils.inflateView(R.layout.dqw, ViewUtils.contentParent(context), null)
                controller.debugTextView = rootView.findViewById(R.id.z5p)
                controller.debugTextView?.let {
                    it.setText(controller.minisTitle ?: "")
                }

                controller.titleTextView = rootView.findViewById(R.id.zam)
                if (!StreamTypeChecker.isMgStream(MinisRecentInstances.getCurrentClientKey())) {
                    controller.titleTextView?.let {
                        ViewUtils.setTextVisibility(it, View.GONE)
                    }
                } else {

                    if (controller.titleTextView != null) {
                        val placeholder0 = context.getString(R.string.aea)
                        val placeholder1 = context.getString(R.string.ae1)
                        val fullText = context.getString(R.string.ai1, placeholder0, placeholder1,
                                placeholder1)
                        val spannableBuilder = SpannableStringBuilder(fullText)
                        if (placeholder0.length != 0 || placeholder1.length != 0) {
                            val startIndex1 = a0.LJJJIL(fullText, placeholder0, 0, 6)
                            val endIndex1 = startIndex1 + placeholder0.length
                            val startIndex2 = a0.LJJIL(fullText, placeholder1, 0, false, 6)
                            val endIndex2 = startIndex2 + placeholder1.length
                            val startIndex3 = a0.LJJJIL(fullText, placeholder1, 0, 6)
                            val i = placeholder1.length + startIndex3

                            StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder()
                                    .append("getSpannableStringBuilderGame, secondStringStartIndex:")
                                    .append(startIndex1).append(", secondStringEndIndex:")
                                    .append(endIndex1).append(", thirdStringStartIndex:")
                                    .append(startIndex3).append(", thirdStringEndIndex:")
                                    .append(i).append(", result:")
                                    .append(fullText).append(", secondString:")
                                    .append(placeholder0))

                            if (startIndex1 >= 0 && startIndex2 >= 0 && startIndex3 >= 0) {
                                if (StringParser.isNotEmpty(placeholder0)) {
                                    val boldSpan = StyleSpan(Typeface.BOLD)
                                    try {
                                        spannableBuilder.setSpan(boldSpan, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    } catch (e: Throwable) {
                                    }
                                    val linkSpan = LinkSpan(controller, context, 1)
                                    try {
                                        spannableBuilder.setSpan(linkSpan, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    } catch (e: Throwable) {
                                    }
                                }
                                if (StringParser.isNotEmpty(placeholder1)) {
                                    val boldSpan = StyleSpan(Typeface.BOLD)
                                    try {
                                        spannableBuilder.setSpan(boldSpan, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    } catch (e: Throwable) {
                                    }
                                    val linkSpan = LinkSpan(controller, context, 2)
                                    try {
                                        spannableBuilder.setSpan(linkSpan, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    } catch (e: Throwable) {
                                    }
                                }
                                if (StringParser.isNotEmpty(placeholder1)) {
                                    val boldSpan = StyleSpan(Typeface.BOLD)
                                    try {
                                        spannableBuilder.setSpan(boldSpan, startIndex3, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    } catch (e: Throwable) {
                                    }
                                    val linkSpan = LinkSpan(controller, context, 3)
                                    try {
                                        spannableBuilder.setSpan(linkSpan, startIndex3, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    } catch (e: Throwable) {
                                    }
                                }

                                controller.titleTextView?.movementMethod = LinkMovementMethod.getInstance()
                                controller.titleTextView?.highlightColor = 0
                            }
                        }
                        controller.titleTextView?.text = spannableBuilder
                    }
                }

                controller.loadingAnimation = rootView.findViewById(R.id.n7m)
                if (controller.loadingAnimation != null) {
                    ViewUtils.setLottieVisibility(View.VISIBLE, controller.loadingAnimation!!)
                }

                val act = controller.activity
                if (act != null && ThemeUtils.isDarkTheme(act)) {
                    controller.loadingAnimation?.setAnimation(R.raw.tux_lottie_common_infrastructure_minis_open_loading_dark)
                } else {
                    controller.loadingAnimation?.setAnimation(R.raw.tux_lottie_common_infrastructure_minis_open_loading)
                }
                controller.loadingAnimation?.playAnimation()

                controller.iconDrawable = rootView.findViewById(R.id.uz6)
                controller.bindIcon(controller.iconDrawable)

                controller.statusView = rootView.findViewById(R.id.z5s)
                if (controller.iconVisible) {
                    controller.statusView?.let { ViewUtils.setVisibilityOf(View.VISIBLE, it) }
                } else {
                    controller.statusView?.let { ViewUtils.setVisibilityOf(View.GONE, it) }
                }

                controller.msgTextView = rootView.findViewById(R.id.z5r)

                controller.statusViewWidget?.attach(rootView)
                controller.statusViewWidget?.show()
            }

            if (controller.statusViewWidget != null) {
                ViewUtils.setVisibility(controller.statusViewWidget!!, View.VISIBLE)
            }

            val rootView = controller.rootView
            if (rootView != null) ViewUtils.setVisibilityOf(View.GONE, rootView)

            controller.isLoading = false
        }

        val mProts = ProtocolRegistry.getProtocols(
                AbilityScope.findHost(fragment, null),
                MinisShortCutSnackbarProtocol::class.java)
        if (mProts != null) {
            val anchorView1 = fragment
            for (protocol in mProts as ArrayList<MinisShortCutSnackbarProtocol>) {
                val loopController = anchorView1.statusController
                val h: Int = if (loopController != null) {
                    val targetView = loopController.titleTextView
                    targetView?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

                    if (loopController.titleTextView != null) {
                        loopController.titleTextView!!.measure(
                                View.MeasureSpec.makeMeasureSpec(DpConverter.getScreenWidth(loopController.titleTextView!!.context) - DimensionUtils.px(DpConverter.dp(64)), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                        if (loopController.titleTextView!!.measuredHeight != 0) {
                            loopController.titleTextView!!.measuredHeight
                        } else {
                            DimensionUtils.px(DpConverter.dp(40))
                        }
                    } else {
                        DimensionUtils.px(DpConverter.dp(40))
                    }
                } else {
                    DimensionUtils.px(DpConverter.dp(40))
                }

                protocol.showSnackbar(h)
            }
        }

        val bar = fragment.navBar
        if (bar != null) ViewUtils.setNavVisibility(bar, View.INVISIBLE)

        fragment.setIconEnabled(false)

        if (fragment.getCurrentActivity() is StageMarker) {
            fragment.updateNavBarColor(true)
        }

        ShareFlagHolder.loadSuccessFlag = false

        if (!flag) {
            fragment.setMinisLoadStatus(LoadState.LOAD_START, false)
        } else {
            fragment.setMinisLoadStatus(LoadState.MAINFRAME_LOAD_SUCCESS, false)
        }
    }

    private fun adjustPromotionPostMaxWidth() {
        val anchorView = target as AnchorHeaderView
        if (anchorView.anchorPrivilegeDivFromXml.visibility == View.VISIBLE) {
            val tv = anchorView.anchorPrivilegeSecondFromXml.privilegeTextView
            if (tv != null) {
                tv.maxWidth -= (anchorView.anchorPrivilegeFirstFromXml.measuredWidth +
                        anchorView.anchorPrivilegeDivFromXml.measuredWidth +
                        ((anchorView.anchorPrivilegeDivFromXml.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                        ((anchorView.anchorPrivilegeSecondFromXml.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0))
            }
        }
        if (anchorView.anchorBuyButtonFromXml.visibility == View.VISIBLE || flag) {
            val tv = anchorView.anchorPrivilegeSecondFromXml.privilegeTextView
            if (tv != null) {
                tv.maxWidth -= anchorView.buyButtonMargin
            }
        }

        val tv = anchorView.anchorPrivilegeSecondFromXml.privilegeTextView
        if (tv != null) tv.ellipsize = TextUtils.TruncateAt.END
    }

    private fun initNativeDebug() {
        val fragment = target as MiniGameFragment
        val controller = fragment.statusController
        if (controller != null) {
            controller.minisIconUrl = "https://static.example/game/icon.png"
            controller.bindIcon(controller.iconDrawable)
        }

        val statusController = fragment.statusController
        statusController?.showInfoMessage("Debug server is connecting...")

        val viewModel = fragment.viewModel
        if (viewModel != null) {
            val schemaData = fragment.schemaData
            val callbacks = MiniGameFragmentCallback(fragment, flag)
            val repo = viewModel.repository
            val errCode = NetworkResponse<Any>(null, -1, false, null, false)
            val apiCall: ApiCall<NetworkResponse<Any>>
            if (schemaData == null) {
                val logId = LogConfig.blackDenseRegionValue
                apiCall = ApiCall.fromValue(errCode)
            } else {
                val clientKey = schemaData.clientKey
                if (clientKey != null && clientKey.length != 0) {
                    // The resolved stage is not used further.
                    schemaData.minisStage.ordinal
                    if (schemaData.minisStage == MinisStage.MINIS_STAGE_DEBUG) {
                        MinisStage.MINIS_STAGE_PROD.ordinal
                    }
                    val ref = ObjectRef<NetworkResponse<*>>()
                    ref.element = NetworkResponse<Any>(null, -1, false, null, false)
                    val cached = repo.localCache.getCachedData(clientKey)
                    apiCall = ApiCall.fromSource(cached)
                            .map(MetaFetchCallbacks(repo, ref, 2))
                            .onErrorReturn(ErrorMapper.MaskCallbacks)
                } else {
                    val logId = LogConfig.blackDenseRegionValue
                    StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder().append("fetchMetaData, invalid clientKey:").append(clientKey))
                    apiCall = ApiCall.fromValue(errCode)
                }
            }
            apiCall.subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.main())
                    .subscribe(DataObserver(callbacks, 0))
        }
    }

    private fun checkCardVisibility() {
        val holder0 = target as MixMallViewHolder
        val isVisible = holder0.statsReporter.stateStore().getState("page_visible", DataSource.NATIVE, MapUtilsKt.emptyMap()) as? Boolean
        if (isVisible == true) {
            val itemHolder = holder0.lynxItem
            if (itemHolder != null && itemHolder.isRetained) {
                if (holder0.itemView.getTop() <= 1) {
                    if (!holder0.stickyHolder.sticky) {
                        holder0.setSticky(true)
                    }
                } else {
                    if (holder0.stickyHolder.sticky) {
                        holder0.setSticky(false)
                    }
                }
            }

            val anchorItemHolder = holder0
            val force = flag
            val itemHeight = anchorItemHolder.itemView.height
            if (itemHeight == anchorItemHolder.getLayoutType() || itemHeight == 0) {
                if (force) {
                    val err = IllegalArgumentException("card height is illegal")
                    val itemName = CropStage.TRACK_REPORT_HEIGHT_ILLEGAL
                    val holder1 = holder0
                    MallErrorReporter.reportError(err, itemName, StringBuilderUtils.logBuilder(StringBuilderUtils
                            .newBuilder().append("card height is illegal: ")
                            .append(holder1.lynxItem?.getItemName())
                            .append(" - ")
                            .append(holder1.lynxItem?.getItemId())
                            .append(" - ")
                            .append(holder1.bindingAdapterPosition)
                            .append(" - ")
                            .append(if (holder1.lynxItem?.attachments != null) holder1.lynxItem?.attachments!!["log_id"] else null)
                            .append(" - ")
                            .append(itemHeight)), null)
                }
            } else {
                var visibleHeight = 0
                val toggles = holder0.toggleHolder.toggles
                val adapter0 = anchorItemHolder.bindingAdapter
                if (adapter0 is ECHybridAdapter) {
                    val stickyRecycler = adapter0.stickyRecycler
                    if (stickyRecycler != null) {
                        if (holder0.bindingAdapterPosition > stickyRecycler.stickyIndex) {
                            val stickyView = stickyRecycler.stickyView
                            if (stickyView != null) {
                                visibleHeight = Math.min(stickyView.height, stickyView.translationY.toInt())
                            }
                        }

                        val rect = Rect()
                        stickyRecycler.getLocalVisibleRect(rect)

                        val rectTop = rect.top + visibleHeight
                        val visibleTop = Math.max(holder0.itemView.y.toInt(), rectTop)
                        val firstItemPos = holder0.itemView.y.toInt() + itemHeight
                        val candidate = Math.min(firstItemPos, rect.bottom) - visibleTop
                        val ratio = candidate * 100 / itemHeight
                        val normalizedVisible = if (ratio < 0) 0 else ratio

                        val anchorItemHolder2 = holder0.lynxItem
                        if (anchorItemHolder2 != null) {
                            anchorItemHolder2.isCardItem = normalizedVisible == 100
                        }

                        val iterator = toggles.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (item.isOn) {
                                if (normalizedVisible <= item.maxValue || normalizedVisible == 0) {
                                    item.setActive(false)
                                }
                            } else {
                                if (normalizedVisible > item.minValue || normalizedVisible == 100) {
                                    item.setActive(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun saveOrShareQrCode() {
        val fragment = target as QrCodeFragment
        val holder = fragment.lazyTaskView.value as View?
        if (holder != null) {
            val hideAfterSave = flag
            val view = holder
            val bundle = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bundle)
            ViewDrawer.draw(canvas, view)
            if (hideAfterSave) {
                val result = runCatching {
                    ImageSaver.saveToGallery(fragment.requireContext(), bundle)
                    val dialog = fragment.resultView
                    if (dialog != null) {
                        DialogUtils.dismiss(dialog)
                    }
                    val toast = ToastBuilder(fragment)
                    toast.showText(R.string.myu)
                    toast.show()
                }
                if (result.exceptionOrNull() != null) {
                    val dialog = fragment.resultView
                    if (dialog != null) {
                        DialogUtils.dismiss(dialog)
                    }
                    val toast = ToastBuilder(fragment)
                    toast.showText(R.string.myt)
                    toast.show()
                }
                return
            }
            runCatching {
                fragment.requireContext()
                fragment.pageUri = ImageSaver.saveToCache(bundle)
            }

            val dialog = fragment.resultView
            if (dialog != null) {
                DialogUtils.dismiss(dialog)
            }

            val file = fragment.pageUri
            if (file != null) {
                val fileBlock = QrCodeShareContent(QrCodeShareModel(QrCodeData(file.path.toString())))
                val item = SendMessageTemplateParcelable()
                item.channel = "pipo_qr_code"
                item.title = fileBlock.getShareTitle()
                item.desc = ""
                item.url = ""
                item.extras = ""
                item.icon = fileBlock.getShareUrl()
                item.model = fileBlock.model
                item.bundle = fileBlock.getBundle()
                val sharePackage = QrCodeSharePackage(item, AFwS266S0000000_29.`get$arr$`(170))
                val host = fragment.activity
                if (host != null) {
                    val snapshot = ShareServiceHolder.service.showSharePanel(sharePackage, host, QrCodeShareConfiguration.DEFAULT)
                    if (snapshot != null) {
                        return
                    }
                }
            }

            val failDialog = fragment.resultView
            if (failDialog != null) {
                DialogUtils.dismiss(failDialog)
            }
            val toast = ToastBuilder(fragment)
            toast.showText(R.string.myv)
            toast.show()
        }
    }

    override fun toString(): String = "$kind" + "_" + super.toString()
}
