/*
 * Builds an animation asset name from the onboarding type, the language, the text role and the
 * theme, fetches that asset from the onboarding resource channel, and starts playback on the given
 * view. isEnglish feeds both the name choice and the later delegate setup, so both follow the same
 * language check. All view setup happens inside the loader callback, so nothing on the view
 * changes when the type has no asset or the load fails.
 */
package app.ui

import X._154m
import android.animation.Animator
import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.service.II18nService

/**
 * Loads and sets up the lottie animations of the onboarding views.
 *
 * - Loads lottie animations for A, B, C type views
 * - Configures font assets and text replacements
 * - Handles light/dark theme variants
 * - Supports repeating animations
 */
object OnboardingAnimationHelper {
    /** Check if current language is English */
    @JvmStatic
    fun isEnglish(): Boolean {
        val i18nService = pluggableSpi(II18nService::class.java)
        // A missing i18n service compares null with "en" and yields false, so the non-English
        // variants are chosen.
        return i18nService?.appLanguage == "en"
    }

    @JvmStatic
    fun applyAnimation(animationView: _154m,
                       isSecondaryText: Boolean,
                       context: Context,
                       loop: Boolean,
                       listener: Animator.AnimatorListener?) {

        // Only types 1 to 3 have assets; any other type leaves baseName null, which becomes an
        // empty name below and ends the method.
        val baseName = when (TakoOnboardingConfigProvider.getOnboardingParams().type) {
            1 -> "tako_onboarding_A"
            2 -> "tako_onboarding_B"
            3 -> "tako_onboarding_C"
            else -> null
        }

        val assetName = baseName?.let { name ->
            var finalName = name

            // Example: type 3, English, secondary text, dark theme gives
            // tako_onboarding_C_text_en_dark.json, while non-English gives
            // tako_onboarding_C_non-en_text_dark.json, so the suffix order depends on the
            // language.
            if (TakoOnboardingConfigProvider.getOnboardingParams().type == 3) {
                if (isEnglish()) {
                    if (isSecondaryText) finalName += "_text"
                    finalName += "_en"
                } else {
                    finalName += "_non-en"
                    if (isSecondaryText) finalName += "_text"
                }
            }

            finalName += if (context.isDarkTheme()) "_dark" else "_light"
            finalName + ".json"
        }.orEmpty()

        if (assetName.isEmpty()) {
            return
        }

        TakoAvatarResourceLoader.loadResource(
            "tikbot_bot_onboarding_resource",
            "onboarding/$assetName"
        ) { isSuccess, path ->
            if (isSuccess && isValidResourcePath(path)) {
                // Repeat count, listener and delegates are applied before loadLocalFile is called,
                // so they are already in place when its callback sets and plays the animation.
                animationView.apply {
                    // -1 repeats forever
                    repeatCount = if (loop) -1 else 0

                    // Add listener if provided
                    listener?.let {
                        addAnimatorListener(it)
                    }

                    // Non-English type 3 installs a text replacer on the primary view only, while
                    // both views get a font delegate with weight 600 for secondary text and 400
                    // otherwise.
                    if (TakoOnboardingConfigProvider.getOnboardingParams().type == 3) {
                        if (!isEnglish()) {
                            if (!isSecondaryText) {
                                val textDelegate = TakoTextReplacer(
                                    animationView = this@apply,
                                )
                                setTextDelegate(textDelegate)
                            }

                            val fontAssetDelegate = WeightedFontDelegate(
                                weight = if (isSecondaryText) 600 else 400,
                            )
                            setFontAssetDelegate(fontAssetDelegate)
                        }
                    }
                }
                loadLocalFile(animationView, path) { animation ->
                    animationView.setAnimation(animation)
                    animationView.playAnimation()
                }
            }
        }
    }
}
