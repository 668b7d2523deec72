/*
 * Holds one fixed settings model built from literal values; lazyValue hands out that same
 * instance.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.ECMixMallJatoConfigModel

object MixMallConfig {

    val config: ECMixMallJatoConfigModel = ECMixMallJatoConfigModel(
        false,
        1000L,
        false,
        1500L,
        false,
        3000L,
        false,
        false,
        1000L,
        false
    )

    val lazyValue: Lazy<ECMixMallJatoConfigModel> = lazy { config }
}
