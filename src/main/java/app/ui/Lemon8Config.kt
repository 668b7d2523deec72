/*
 * Provides the base info config, a built-in default wrapped in a lazy setting. getConfig reads the
 * setting and casts its value back to Lemon8BaseInfoConfig, so callers get typed fields such as
 * marketUrl and lemon8OneLink.
 */
package app.ui

import com.ss.android.ugc.aweme.lemon.Lemon8BaseInfoConfig

object Lemon8Config {

    val CONFIG = Lemon8BaseInfoConfig(
        "2657",
        "lemon8",
        "https://play.google.com/d?id=com.bd.nproject",
        "snssdk2657",
        "snssdk2657://main?",
        "com.bd.nproject",
        "lemon8/intro",
        "https://link.onelink.example/FMQw?",
    )

    val configLazy = lazy(
        mode = "annotationLazyConfig",
        defaultValue = { CONFIG },
        isFileBacked = false,
        notifyServer = false
    )

    fun getConfig() = configLazy.value as Lemon8BaseInfoConfig
}
