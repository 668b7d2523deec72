package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext
import com.ss.android.ugc.aweme.spark.AdSparkBizWebViewClientDelegate
import com.ss.android.ugc.aweme.spark.CommonSparkBizWebChromeDelegate
import kotlin.jvm.internal.AFwS244S0000000_16

class AdSparkHybridBinder(
    sparkContext: AdSparkHybridContext,
    val url: String?,
    val bundle: Bundle?,
    val hybridConfig: AdSparkLoaderProvider,
    val appContext: Context
) : ListenerRegistrable {

    val sparkContext: SparkContext = sparkContext

    override fun configure(holder: HybridParamsHolder) {
        when (holder) {
            is ShopTabWebClientHolder -> {
                val webViewParams = WebViewParams()
                ParamsBinder.bind(UriProtector.parse(url ?: ""), bundle, webViewParams)
                sparkContext.register(WebViewParams::class.java, webViewParams)

                val bizWebChromeDelegate =
                    CommonSparkBizWebChromeDelegate(hybridConfig.loader)
                holder.webChromeClient = bizWebChromeDelegate
                val bizWebViewClientDelegate =
                    AdSparkBizWebViewClientDelegate(hybridConfig.loader)
                holder.webViewClient = bizWebViewClientDelegate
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
                holder.callback = AFwS244S0000000_16.`get$arr$`(522)


                val lynxParams = LynxParams()
                ParamsBinder.bind(UriProtector.parse(url ?: ""), bundle, lynxParams)
                sparkContext.register(LynxParams::class.java, lynxParams)
                holder.addViewClient(LynxViewClient(hybridConfig.loader.statBusinessContainer))
            }
        }
    }

    override fun release() {
    }
}
