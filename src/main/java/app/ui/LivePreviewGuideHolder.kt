/*
 * Resolves the live preview guide config lazily, once, through the proxy service's getValueSlowly,
 * falling back to defaultConfig if any step throws.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.LivePreviewGuideConfig

object LivePreviewGuideHolder {
    val defaultConfig = LivePreviewGuideConfig(false, 1, ArrayList(), 10000L, 0, 10, 20)

    val config: LivePreviewGuideConfig by lazy {
        defaultConfig.runCatching {
            AccountProxyService.adaptationProxyService.POOLER()
                .getValueSlowly(AbTestEvent.REFORM_PROXY_INTERCEPTOR, LivePreviewGuideConfig::class.java)
        }.getOrDefault(defaultConfig)
    }
}
