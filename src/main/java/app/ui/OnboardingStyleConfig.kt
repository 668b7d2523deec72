package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

@SettingsKey("tako_onboarding_style")
object OnboardingStyleConfig {
    private val styleEnabledLazy: Lazy<Any?> = lazy(AFwS196S0000000_19.`get$arr$`(669))

    val stylePreviewLazy: Lazy<Any?> = lazy(AFwS196S0000000_19.`get$arr$`(670))

    fun isStyleEnabled(): Boolean {
        return styleEnabledLazy.value as Boolean
    }
}
