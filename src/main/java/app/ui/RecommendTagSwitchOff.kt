/*
 * Shared switch built with both arguments 0; lazyTagSwitch returns that same instance when first
 * read.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.fyp.tag.EcVideoRecommendTagSwitch

internal object RecommendTagSwitchOff {
    val tagSwitch =
        EcVideoRecommendTagSwitch(
            0,
            0,
        )
    val lazyTagSwitch = kotlin.lazy(LazyThreadSafetyMode.PUBLICATION) { tagSwitch }
}
