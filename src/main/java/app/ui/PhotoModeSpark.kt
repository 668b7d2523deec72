package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.experiment.PhotoModeBannerLearnMoreConfig
import kotlin.jvm.internal.AFwS283S0000000_6
import kotlin.jvm.internal.AFwS323S0000000_6

/**
 * 图片模式 Spark 预加载
 */
class PhotoModeSpark {
    companion object {
        @JvmField
        val instance = PhotoModeSpark()

        /** 预加载使用的 URL 列表 */
        @JvmField
        val whitelistUrls = listOf(
            PhotoModePreloadQuery.url(),
            (BannerLearnMoreConfigHolder.photoModeBannerLearnMoreConfig.value as PhotoModeBannerLearnMoreConfig).url
        )

        /** 注册预加载配置 */
        @JvmStatic
        fun registerRoute() {
            // 仅用于预加载的配置
            val gmr = SparkPreloadParams()
            gmr.urls = whitelistUrls
            gmr.name = "photo_mode_spark_biz"
            gmr.capacity = 8
            gmr.expiredTS = 600
            gmr.preloadCallback = AFwS283S0000000_6.`get$arr$`(23)
            gmr.failureCallback = AFwS323S0000000_6.`get$arr$`(6)
            SparkManager.addPreloadConfig(gmr, false)
        }

        @JvmStatic
        fun getUrlParam(url: String?): String? {
            return runCatching {
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    UriProtector.parse(url), "url"
                )
            }.getOrNull()
        }
    }
}
