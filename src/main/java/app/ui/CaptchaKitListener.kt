/*
 * Registers a factory for CaptchaPageState, bound to the Spark captcha wrapper and its context,
 * whenever the created hybrid params are a ShopTabWebClientHolder.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS392S0200000_33

class CaptchaKitListener(val wrapper: SparkCaptchaWrapper,
                                  val context: Context
) : BaseLynxListener() {
    
    override fun onParamsCreated(hybridParams: HybridParams?) {
        // Other param types, and null, are ignored.
        if (hybridParams is ShopTabWebClientHolder) {
            val webClientHolder = hybridParams as? ShopTabWebClientHolder
            CaptchaPageState()
            webClientHolder?.register(CaptchaPageState::class.java,
                AwS392S0200000_33(wrapper, context, 16)
            )
        }
    }
}
