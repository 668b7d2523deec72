package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.lambdas.PreloadRunnable
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpSlowFuncOpt
import com.ss.android.ugc.aweme.ecommerce.core.ab.PerOptPdpV1Config
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS175S0000000_1

object ItemViewFactory {
    val lazyArray = LazyFactory2.createLazy(
        AFwS175S0000000_1.`get$arr$`(342)
    )

    fun preloadLayouts(context: Activity, userId: Int?) {
        if (EcPdpSlowFuncOpt.getConfig().enableXmlOpt == true) {
            if (PrefetchFlags.get().useUltimateInflater) {
                PdpViewInflater.inflateUltimate(context, false)
                return
            }

            val templateId = PageTemplateResolver2.resolveTemplate(
                BizTypeMapper2.of(userId),
                "product_detail"
            )

            when (templateId) {
                TemplateType3.DEFAULT.template -> {
                    EcAsyncViewHelper.preloadViews(
                        context,
                        listOf(
                            Pair(R.layout.avt, 1),
                            Pair(R.layout.avu, 1),
                            Pair(R.layout.avv, 1)
                        ),
                        PdpLayoutInflater.preloadTimeout
                    )

                    EcAsyncViewHelper.preloadViews(
                        context,
                        listOf(
                            Pair(R.layout.avz, 1),
                            Pair(R.layout.av8, 1)
                        ),
                        PdpLayoutInflater.preloadTimeout
                    )

                    EcAsyncViewHelper.preloadViews(
                        context,
                        listOf(
                            Pair(R.layout.aw6, 1),
                            Pair(R.layout.aw0, 3),
                            Pair(R.layout.aw7, 1),
                            Pair(R.layout.ax1, 1)
                        ),
                        PdpLayoutInflater.preloadTimeout
                    )

                    EcAsyncViewHelper.preloadViews(
                        context,
                        listOf(
                            Pair(R.layout.avf, 1),
                            Pair(R.layout.asb, 1),
                            Pair(R.layout.avh, 1),
                            Pair(R.layout.awp, 1),
                            Pair(R.layout.axv, 1),
                            Pair(R.layout.asx, 3),
                            Pair(R.layout.awh, 1),
                            Pair(R.layout.ax2, 1),
                            Pair(R.layout.ax3, 7),
                            Pair(R.layout.ax4, 7),
                            Pair(R.layout.avi, 1),
                            Pair(R.layout.bqb, 4),
                            Pair(R.layout.awo, 1),
                            Pair(R.layout.ask, 2),
                            Pair(R.layout.avq, 1),
                            Pair(R.layout.avg, 1),
                            Pair(R.layout.avh, 1),
                            Pair(R.layout.awq, 1)
                        ),
                        PdpLayoutInflater.preloadTimeout
                    )
                }

                TemplateType3.TTF_SA_PRODUCT_DETAIL.template,
                TemplateType3.TTF_UK_PRODUCT_DETAIL.template -> {
                    EcAsyncViewHelper.preloadViews(
                        context,
                        listOf(Pair(R.layout.apa, 1), Pair(R.layout.apb, 1), Pair(R.layout.apd, 1))
                    )
                    EcAsyncViewHelper.preloadViews(
                        context,
                        listOf(Pair(R.layout.apm, 1), Pair(R.layout.ai0, 1), Pair(R.layout.ai1, 1))
                    )
                    EcAsyncViewHelper.preloadViews(
                        context,
                        listOf(Pair(R.layout.aq_, 1), Pair(R.layout.aw0, 3), Pair(R.layout.aqb, 1), Pair(R.layout.as4, 1))
                    )
                    EcAsyncViewHelper.preloadViews(
                        context,
                        listOf(
                            Pair(R.layout.aok, 1), Pair(R.layout.ath, 1), Pair(R.layout.as_, 1), Pair(R.layout.ayv, 2),
                            Pair(R.layout.ays, 1), Pair(R.layout.ast, 1), Pair(R.layout.azj, 2), Pair(R.layout.alw, 5),
                            Pair(R.layout.ake, 5), Pair(R.layout.aro, 1), Pair(R.layout.b3r, 1), Pair(R.layout.ask, 2)
                        )
                    )
                }

                TemplateType3.GLOBAL_PRODUCT_DETAIL_V1.template -> {
                    // 全球布局预加载
                    EcAsyncViewHelper.preloadViews(
                        context,
                        listOf(Pair(R.layout.avt, 1), Pair(R.layout.avu, 1), Pair(R.layout.apd, 1))
                    )
                    EcAsyncViewHelper.preloadViews(
                        context,
                        listOf(Pair(R.layout.apm, 1), Pair(R.layout.ai0, 1), Pair(R.layout.ai1, 1))
                    )
                    EcAsyncViewHelper.preloadViews(
                        context,
                        listOf(Pair(R.layout.aqa, 1), Pair(R.layout.aw0, 3), Pair(R.layout.aqb, 1), Pair(R.layout.as4, 1))
                    )
                    EcAsyncViewHelper.preloadViews(
                        context,
                        listOf(
                            Pair(R.layout.aok, 1), Pair(R.layout.asc, 1), Pair(R.layout.ath, 1), Pair(R.layout.ays, 1),
                            Pair(R.layout.azj, 2), Pair(R.layout.ast, 1), Pair(R.layout.alw, 5), Pair(R.layout.ake, 5),
                            Pair(R.layout.b3r, 1), Pair(R.layout.ask, 2)
                        )
                    )
                }

                TemplateType3.TTS_US_PRODUCT_DETAIL.template -> {
                    if ((PdpV1ConfigHolder.lazyConfig.value as PerOptPdpV1Config).isPreLoadXml) {
                        // 按配置的布局与数量预加载
                        EcAsyncViewHelper.preloadViews(
                            context,
                            PdpLayoutInflater.preloadLayoutCounts.map { (layoutId, count) -> Pair(layoutId, count) },
                            PdpLayoutInflater.preloadTimeout
                        )
                    }
                }
            }

            if (PdpScrollOptConfig.isScrollOptEnabled() && templateId == TemplateType3.DEFAULT.template) {
                CoroutineLauncher6.launch(
                    EmptyCoroutineScope.INSTANCE,
                    CoroutineDispatchers.mainDispatcher,
                    null,
                    SeaPdpPreInflater(
                        context,
                        listOf(
                            Pair(R.layout.aqv, 1),
                            Pair(R.layout.ap_, 1),
                            Pair(R.layout.ar3, 1),
                            Pair(R.layout.ar4, 1),
                            Pair(R.layout.aqc, 1),
                            Pair(R.layout.arf, 2),
                            Pair(R.layout.auo, 2),
                            Pair(R.layout.arg, 8),
                            Pair(R.layout.arx, 1),
                            Pair(R.layout.ars, 1),
                            Pair(R.layout.aru, 1),
                            Pair(R.layout.ayi, 4),
                            Pair(R.layout.aop, 3),
                            Pair(R.layout.aw9, 1),
                            Pair(R.layout.aw_, 5),
                            Pair(R.layout.aw5, 1),
                            Pair(R.layout.aw2, 7),
                            Pair(R.layout.aw4, 15)
                        ),
                        null
                    ),
                    2
                )
            }
        } else {
            val layouts = lazyArray.value as List<*>
            // 复用仍存活的预加载器，否则新建并以弱引用缓存
            var holder = PdpPreloadHolder5.instanceRef?.get()
            if (holder == null) {
                holder = PdpPreloadHolder5(context)
                PdpPreloadHolder5.instanceRef = WeakReference(holder)
            }
            ViewUtils5.postRunnable(
                HandlerHolder.instance,
                PreloadRunnable(holder, layouts, 106)
            )
        }
    }

    fun inflateProductDetail(context: Context, layoutId: Int, parent: ViewGroup): View {
        return if (EcPdpSlowFuncOpt.getConfig().enableXmlOpt == true) {
            PdpLayoutInflater.inflateLayout(context, layoutId, parent, attachToRoot = false)
        } else {
            LayoutInflaterUtils.inflate(context, layoutId, parent, false)
        }
    }
}
