/*
 * Holds one fixed template lottie key and exposes it through a lazily initialized nullable
 * property.
 */
package app.ui

import com.ss.android.ugc.aweme.template.TemplateLottieKey

object EoyLottieConfig {
    val defaultLottieKey: TemplateLottieKey = TemplateLottieKey(
        true,
        true,
        false,
        listOf(1735084800000L, 1735603200000L)
    )

    val lottieKey: TemplateLottieKey? by lazy { defaultLottieKey }
}
