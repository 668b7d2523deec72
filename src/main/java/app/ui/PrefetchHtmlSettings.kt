/*
 * Exposes the landing-page prefetch HTML settings through a lazily provided value; RedirectChecker
 * reads supportRedirect from getSettings().
 */
package app.ui

import com.ss.android.ugc.aweme.ad.settings.AdLandPagePrefetchHtmlModel

/**
 * 落地页预加载HTML配置
 */
object PrefetchHtmlSettings {

    val defaultModel = AdLandPagePrefetchHtmlModel(false, true, true, false, false)

    /**
     * 获取配置
     */
    fun getSettings(): AdLandPagePrefetchHtmlModel {
        return settings.value
    }

    val settings = LazyFactory2.extension<AdLandPagePrefetchHtmlModel>()
}
