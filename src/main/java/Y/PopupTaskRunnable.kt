package Y

import X.ECSparkPreloadTrackParams
import X.ExceptionFilter
import X.KevaHolder6
import X.LynxPreloader
import X.MallPopupEndTracker
import X.MallPopupHitTracker
import X.PdpDataLoader
import X.PopupPosition4
import X.PreloadCleanConfig
import X.PreloadNode
import X.SparkPreloadManager
import X.SubPaymentView
import X.TooltipBuilder2
import X.TooltipExposureListener
import X.ToastBuilder6
import X.ToastBuilder7
import X.TraceLogger
import X.ViewEventBinder3
import X.ViewExtensionsKt2
import X.ViewVisibility4
import android.os.SystemClock
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS247S0000000_18

class PopupTaskRunnable(var owner: Any?, var text: String?, val taskIndex: Int) : Runnable {
  override fun run() {
    when (taskIndex) {
      0 -> runAddCheckoutGuideToast()
      1 -> runShowTopTooltip()
      2 -> runFetchProductInfoV2()
      3 -> runFetchProductInfo()
      4 -> runStartPopUpPrefetch()
      5 -> runUpdateExtraInfoLayout()
      6 -> runCheckPurchaseLimitToast()
    }
  }

  fun showTopTooltip() {
    val defaultContext = (owner as View).findViewById<View>(R.id.p98).getContext()
    val tooltip = TooltipBuilder2(defaultContext)
    tooltip.text = text
    tooltip.params.anchor = (owner as View).findViewById<View>(R.id.p98)
    tooltip.params.position = PopupPosition4.TOP
    tooltip.setStyleAttr(R.attr.zn)
    tooltip.params.showArrow = true
    tooltip.params.dismissOnTap = true
    tooltip.build().show()
    KevaHolder6.keva.storeBoolean("show_sh_button_pop_tips", false)
    ViewEventBinder3.bind(owner as View, TooltipExposureListener(), AFwS247S0000000_18.`get$arr$`(50))
  }

  fun startPopUpPrefetch() {
    (owner as kotlin.jvm.functions.Function0<Unit>).invoke()
    SparkPreloadManager.markPreloadStage(ECSparkPreloadTrackParams("popup", "popup"), "tiktok_ecom_hybrid_mall", 0, "start", 0L)
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val preloader = PreloadCleanConfig.defaultConfig
    val sparkContext = SparkContext()
    sparkContext.LJJLIIIJL(text)
    sparkContext.LJIL(PreloadNode::class.java, MallPopupHitTracker())
    val endTracker = MallPopupEndTracker(elapsedRealtime)
    LynxPreloader.startPreload(preloader, text, "ec_mmk_preload", sparkContext, endTracker, true, null, 32)
  }

  fun updateExtraInfoLayout() {
    val paint = (owner as SubPaymentView).tvExtraInfoRightFromXml.getPaint()
    paint.setTextSize(((owner as SubPaymentView).tvExtraInfoRightFromXml.getTextSize()))
    val textWidth = paint.measureText(text)
    // Text too wide for the right-hand slot moves to the line below
    if (textWidth > ((owner as SubPaymentView).tvExtraInfoRightFromXml.getWidth())) {
      ViewExtensionsKt2.hide(((owner as SubPaymentView).tvExtraInfoRightFromXml))
      ViewVisibility4.setVisibility(0, ((owner as SubPaymentView).tvExtraInfoBelowFromXml))
      (owner as SubPaymentView).tvExtraInfoBelowFromXml.setText(text)
      (owner as SubPaymentView).tvExtraInfoBelowFromXml.setMaxLines(1)
      return
    }
    ViewVisibility4.setVisibility(0, ((owner as SubPaymentView).tvExtraInfoRightFromXml))
    ViewExtensionsKt2.hide(((owner as SubPaymentView).tvExtraInfoBelowFromXml))
  }

  fun runAddCheckoutGuideToast() {
    TraceLogger.begin("OrderSubmitBottomAssemWidget@175a.addCheckoutGuideToast\$1\$1")
    try {
      ToastBuilder7(owner as View).apply { this.setMessage(text) }.show()
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("OrderSubmitBottomAssemWidget@175a.addCheckoutGuideToast\$1\$1")
  }

  fun runShowTopTooltip() {
    TraceLogger.begin("OrderSubmitBottomAssemWidget@175a.onViewCreated\$1\$37\$1")
    try {
      showTopTooltip()
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("OrderSubmitBottomAssemWidget@175a.onViewCreated\$1\$37\$1")
  }

  fun runFetchProductInfoV2() {
    TraceLogger.begin("PdpRepositoryOptimized@68d5.fetchProductInfoV2\$3\$1")
    try {
      PdpDataLoader.removeCacheEntry(text, (owner as IPdpStarter.PdpEnterParam).getPdpPreParam())
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("PdpRepositoryOptimized@68d5.fetchProductInfoV2\$3\$1")
  }

  fun runFetchProductInfo() {
    TraceLogger.begin("PdpRepositoryOptimized@68d5.fetchProductInfo\$3\$1")
    try {
      PdpDataLoader.removeCacheEntry(text, (owner as IPdpStarter.PdpEnterParam).getPdpPreParam())
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("PdpRepositoryOptimized@68d5.fetchProductInfo\$3\$1")
  }

  fun runStartPopUpPrefetch() {
    TraceLogger.begin("PopUpNativePrefetchManager@8ad.startPopUpNativePrefetch\$1\$1\$invoke\$lambda\$7\$lambda\$6\$\$inlined\$runOnWorkerThread\$1")
    try {
      startPopUpPrefetch()
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("PopUpNativePrefetchManager@8ad.startPopUpNativePrefetch\$1\$1\$invoke\$lambda\$7\$lambda\$6\$\$inlined\$runOnWorkerThread\$1")
  }

  fun runUpdateExtraInfoLayout() {
    TraceLogger.begin("SubPaymentView@8202.updateExtraView\$2\$1")
    try {
      updateExtraInfoLayout()
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("SubPaymentView@8202.updateExtraView\$2\$1")
  }

  fun runCheckPurchaseLimitToast() {
    TraceLogger.begin("UsPurchaseLimitChecker@7ed6.check\$1\$1\$1")
    try {
      ToastBuilder6(owner as View).apply { this.setMessage(text) }.show()
    } catch (e: Throwable) {
      if (!ExceptionFilter.isIgnorable(e)) {
        throw e
      }
    }
    TraceLogger.end("UsPurchaseLimitChecker@7ed6.check\$1\$1\$1")
  }

  override fun toString(): String {
    return "${taskIndex}_${super.toString()}"
  }
}
