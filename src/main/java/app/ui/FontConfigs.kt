/*
 * Picks the text font map for the current UI language from a config that is always the default
 * PastMemoryTextFontConfig instance; currentFontMap checks three maps in a fixed order.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.port.`in`.IAVSettingService
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.experiment.PastMemoryTextFontConfig

object FontConfigs {
    val defaultConfig: PastMemoryTextFontConfig = PastMemoryTextFontConfig()

    val lazyConfig: Lazy<PastMemoryTextFontConfig> =
        lazy {
            defaultConfig
        }

    @JvmStatic
    fun currentLanguageCode(): String {
        // Yields an empty string when the service or its current item is null.
        return ServiceManager.get().getService(
            IAVSettingService::class.java
        )
            ?.getCurrentI18nItem(androidContext)?.languageCode() ?: ""
    }

    @JvmStatic
    fun currentFontMap(): Map<Int, String> {
        val config = lazyConfig
        // Classic-style languages win over any per-language entry; an unmatched code, including an
        // empty one, falls back to defaultFontMap.
        if (config.value.useClassicTextStyleLang.contains(currentLanguageCode())) {
            return config.value.specialDefaultFontMap
        }
        return config.value.languageCode2FontMap[currentLanguageCode()] ?: config.value.defaultFontMap
    }

}
