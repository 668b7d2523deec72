/*
 * Builds a hybrid container, either web or Lynx, from the share package's container info, wires
 * callbacks, opens the share panel, and can later snapshot that container as a bitmap. setUpShare
 * must run first, since it creates hybridKit, which captureBitmap draws. The panel info and
 * callback go into companion fields, so each setUpShare call replaces the values from any earlier
 * controller. Whenever container info exists, the request builder is switched into hybrid mode.
 */
package app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import com.bytedance.bpea.basics.findCert
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.web.jsbridge.IESJsBridge
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.mt.protector.impl.UriProtector
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import com.ss.android.ugc.aweme.share.improve.pkg.HybridImageSharePackage
import com.ss.android.ugc.aweme.web.share.model.WebShareInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS423S0200000_29
import kotlin.jvm.internal.AwS480S0200000_29
import kotlin.jvm.internal.AwS556S0100000_29

class HybridShareController(
    val activity: Activity,
    val bridge: IESJsBridge,
    val kitView: KitView,
    val requestBuilder: ShareRequestBuilder3
) {
    /**
     * Shared by all instances. setUpShare overwrites both before opening the share panel.
     */
    companion object {
        var shareInfo: ShareInfo6? = null
        var shareCallback: AwS556S0100000_29? = null
    }

    /**
     * Draws the container, or one named child of it, at its current size and crops to the measured
     * bounds. Returns null when no container exists yet or drawing throws SensorException.
     */
    fun captureBitmap(hybridContainerInfo: WebShareInfo.HybridContainerInfo?): Bitmap? {
        var view: View = hybridKit ?: return null
        // For content type 2, a capture name selects one Lynx child. An unknown name falls back to
        // the whole container.
        if (hybridContainerInfo?.urlContentType == 2 &&
            StringParser.isNotEmpty(hybridContainerInfo?.captureViewName)
        ) {
            // Capture only the named Lynx child view when one is given
            val container: LynxView? = hybridKit?.getKitView()?.getView() as? RawUrlView
            if (container != null) {
                view = container.findViewByName(hybridContainerInfo?.captureViewName) ?: view
            }
        }
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        // Re-measures with the present width and height as exact specs, then lays out at the
        // view's own x and y, so a 300x500 view yields a 300x500 crop.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(
            view.width,
            View.MeasureSpec.EXACTLY
        )
        val measureSpec2 = View.MeasureSpec.makeMeasureSpec(
            view.height,
            View.MeasureSpec.EXACTLY
        )
        view.measure(measureSpec, measureSpec2)
        view.layout(
            view.x.toInt(), view.y.toInt(), view.x.toInt() + view.measuredWidth,
            view.y.toInt() + view.measuredHeight
        )
        // Drawing runs under the certificate returned by findCert. A SensorException is treated as
        // no bitmap.
        val bitmap = try {
            ViewDrawer.draw(view, findCert("bpea-jsb_hybrid_preview_screenshot", 1476435982))
        } catch (e: SensorException) {
            null
        }
        return if (bitmap != null) {
            Bitmap.createBitmap(
                bitmap,
                0,
                0,
                view.measuredWidth,
                view.measuredHeight
            ).also {
                view.isDrawingCacheEnabled = false
            }
        } else null
    }

    /**
     * Created by setUpShare and null until then.
     */
    var hybridKit: SparkView? = null
    val contextListener = ContextListener(this, 1)
    var kitAttached = false

    fun setUpShare() {
        val sharePackage = requestBuilder.sharePackage
        sharePackage?.extras?.getInt("referral_panel_style", R.style.aac)
        // Null when there is no share package. The string extras fall back to empty, and page type
        // falls back to webview.
        val needPanelFrameInfo =
            sharePackage?.extras?.getInt("need_pane_frame_info", 0)
        val bizTag = sharePackage?.extras?.getString("biz_tag") ?: ""
        val bizSceneTag = sharePackage?.extras?.getString("biz_scene_tag") ?: ""
        val pageType = sharePackage?.extras?.getString("page_type") ?: "webview"
        val params = sharePackage?.extras?.getString("params") ?: ""
        if (sharePackage is HybridImageSharePackage) {
            sharePackage.callback = AwS423S0200000_29(this, sharePackage, 25)
        }
        val hybridContainerInfo =
            (requestBuilder.sharePackage as? HybridImageSharePackage)?.hybridContainerInfo
        val url = hybridContainerInfo?.url
        // Without container info or a non-empty URL, a fallback container is built. Content type 1
        // starts at a blank webview route, and any other type starts at an empty URL.
        if (hybridContainerInfo == null || url == null || !StringParser.isNotEmpty(url)) {
            val fallbackContext = SparkContext()
            fallbackContext.setUrl(
                if (hybridContainerInfo?.urlContentType == 1) {
                    "aweme://webview/?url=about%3Ablank"
                } else ""
            )
            fallbackContext.setListener(contextListener)
            hybridKit = SparkLauncher2(activity, fallbackContext).build(false)
            // Inline HTML for type 1 is pushed into the web view as base64 data. No loadUrl call
            // is made on this branch.
            if (hybridContainerInfo != null && hybridContainerInfo.urlContentType == 1 &&
                StringParser.isNotEmpty(hybridContainerInfo.urlContent)
            ) {
                val webView = hybridKit?.getKitView()
                if (webView is WebKitView) {
                    // Inline HTML content is loaded as base64 data
                    (webView as WebViewExtensionType).loadData(
                        Base64.encodeToString(
                            hybridContainerInfo.urlContent!!.encodeToByteArray(), 1
                        ), "text/html", "base64"
                    )
                }
            }
        } else {
            val sparkContext = SparkContext()
            sparkContext.setUrl(hybridContainerInfo.url)
            sparkContext.setListener(contextListener)
            // For Lynx content with non-empty init data, the initial parameters are attached to
            // the context before the kit is built from it.
            if (hybridContainerInfo.urlContentType == 2) {
                val initData = hybridContainerInfo.initData
                if (initData != null && !initData.isEmpty()) {
                    val hybridParams = LynxTemplateContext(
                        UriProtector.parse(
                            sparkContext.getUrl())
                    )
                    hybridParams.initParams = LynxParamsFactory.create(initData)
                    sparkContext.hybridParams =
                        hybridParams
                }
            }
            hybridKit = SparkLauncher2(activity, sparkContext).build(false)
            hybridKit!!.loadUrl()
        }
        // Hybrid mode and the content callback are set whenever container info exists, even when
        // the fallback container was built.
        if (hybridContainerInfo != null) {
            requestBuilder.hybridMode = true
            requestBuilder.contentCallback =
                AwS480S0200000_29(this, hybridContainerInfo, 2)
        }
        // Both statics are assigned before openShare is called.
        shareInfo =
            ShareInfo6(this, needPanelFrameInfo, bizTag, bizSceneTag, pageType, params)
        shareCallback = AwS556S0100000_29(this, 264)
        val iShareService = ShareDependServiceImpl.getService()
        iShareService.openShare(
            activity,
            ProductListState2(requestBuilder),
            null
        )
    }
}
