package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.spark.AdSparkBizWebViewClientDelegate
import com.ss.android.ugc.aweme.spark.AdSparkContext
import com.ss.android.ugc.aweme.spark.AdSparkUtils
import com.ss.android.ugc.aweme.spark.CommonSparkBizWebChromeDelegate
import kotlin.jvm.internal.AFwS244S0000000_16

class AdSparkWebBinder(
    val adSparkContext: AdSparkContext,
    val url: String?,
    val bundle: Bundle?,
    val config: AdLandingPageFragment,
    val headers: Map<String, String>?,
    val appContext: Context,
    val sparkUtils: AdSparkUtils
) : ListenerRegistrable {

    override fun configure(holder: HybridParamsHolder) {
        when (holder) {
            is ShopTabWebClientHolder -> {
                val webViewParams = WebViewParams()
                ParamsBinder.bind(UriProtector.parse(url ?: ""), bundle, webViewParams)
                adSparkContext.register(WebViewParams::class.java, webViewParams)

                val bizWebChromeDelegate =
                    CommonSparkBizWebChromeDelegate(config)
                holder.webChromeClient = bizWebChromeDelegate
                val bizWebViewClientDelegate =
                    AdSparkBizWebViewClientDelegate(config)
                holder.webViewClient = bizWebViewClientDelegate
                if (!config.autoFillEnabled) {
                    holder.setOption(ErrorPageService::class.java, AFwS244S0000000_16.`get$arr$`(323))
                }
                this.headers?.let {
                    holder.headerProvider = HeaderMapProvider(it)
                }
            }

            is LynxTemplateContext -> {
                if (QualityHolder.value == 1
                    || QualityHolder.value == 3
                ) {
                    holder.lastSessionId = View.MeasureSpec.makeMeasureSpec(
                        ViewVisibility4.getScreenWidth(appContext),
                        View.MeasureSpec.EXACTLY
                    )
                    holder.sessionId = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    val renderOptions = RenderOptions2()
                    renderOptions.partId = RenderTiming.PART_ON_LAYOUT.id()
                    renderOptions.enabled = true
                    holder.applyRenderOptions(renderOptions)
                }
                holder.callback = AFwS244S0000000_16.`get$arr$`(451)


                val lynxParams = LynxParams()
                ParamsBinder.bind(UriProtector.parse(url ?: ""), bundle, lynxParams)
                adSparkContext.register(LynxParams::class.java, lynxParams)
                holder.addViewClient(LynxViewClient(config.statBusinessContainer))
            }
        }
    }

    override fun release() {
    }
}
