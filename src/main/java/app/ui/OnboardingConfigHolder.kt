package app.ui

import com.ss.android.ugc.aweme.tako.startup.onboarding.config.OnBoardingConfig
import kotlin.jvm.internal.AFwS196S0000000_19

private val defaultConfig = OnBoardingConfig(null, null, null, null, null)

private val configLazy: Lazy<Any?> = lazy(AFwS196S0000000_19.`get$arr$`(668))

object OnboardingConfigHolder {
    fun getConfig(): OnBoardingConfig? = configLazy.value as OnBoardingConfig?
}
