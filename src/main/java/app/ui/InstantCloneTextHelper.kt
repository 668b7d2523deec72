/*
 * Supplies the instant clone audition text for a language code. The config comes from a lazy that
 * yields defaultConfig and is read through currentConfig. getAuditionText picks one text field per
 * known code. It returns the English default when that field fails TextChecks.hasText or the code
 * is not handled.
 */
package app.ui

import com.ss.android.ugc.aweme.audiomode.vopclone.experiment.InstantCloneTextConfig
import java.util.ArrayList

/**
 * Helper for the experiment-controlled instant clone audition texts (per language).
 */
object InstantCloneTextHelper {

    /**
     * Used as the fallback for every language, including the non-English ones.
     */
    private const val DEFAULT_AUDITION_TEXT_EN = "This is your AI voice speaking! Try it out in your videos now!"

    @JvmField
    val defaultConfig = InstantCloneTextConfig(
        ArrayList<String>(),
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        0.3f,
        5f,
        "https://api.example/internal",
        0,
        0,
    )

    /**
     * This lazy resolves to defaultConfig, so currentConfig returns that same instance on every
     * call.
     */
    @JvmField
    val configLazy: Lazy<InstantCloneTextConfig> = lazy { defaultConfig }

    /**
     * 当前生效的文案配置。
     */
    @JvmStatic
    val currentConfig: InstantCloneTextConfig
            get() = configLazy.value

    /**
     * 获取试听文案（根据语言），未配置时返回英文默认文案。
     */
    @JvmStatic
    fun getAuditionText(language: String): String {
        val config = currentConfig
        // Codes are matched exactly: "zh" reads auditionChinese, while "ZH" or "zh-CN" falls to
        // the else branch and gets the English default.
        return when (language) {
            "zh" -> config.auditionChinese.takeIf { TextChecks.hasText(it) } ?: DEFAULT_AUDITION_TEXT_EN
            "ja" -> config.auditionJpanese.takeIf { TextChecks.hasText(it) } ?: DEFAULT_AUDITION_TEXT_EN
            "en" -> config.auditionEnglish.takeIf { TextChecks.hasText(it) } ?: DEFAULT_AUDITION_TEXT_EN
            "id" -> config.auditionIndonesian.takeIf { TextChecks.hasText(it) } ?: DEFAULT_AUDITION_TEXT_EN
            "es" -> config.auditionSpanish.takeIf { TextChecks.hasText(it) } ?: DEFAULT_AUDITION_TEXT_EN
            "pt" -> config.auditionPortuguese.takeIf { TextChecks.hasText(it) } ?: DEFAULT_AUDITION_TEXT_EN
            else -> DEFAULT_AUDITION_TEXT_EN
        }
    }

}
