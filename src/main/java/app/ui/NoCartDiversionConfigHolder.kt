/*
 * Holds one shared config model and two on/off flags read from it once, when the object
 * initializes.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchNoCartDiversionConfigModel

object NoCartDiversionConfigHolder {
    val config: EcSearchNoCartDiversionConfigModel = EcSearchNoCartDiversionConfigModel()

    val lazyConfig: DeferredValue<EcSearchNoCartDiversionConfigModel> = LazyFactory.create { config }

    /**
     * Must stay below lazyConfig, since initializers run top-down; only a value of 1 counts as
     * enabled.
     */
    val pauseScreenshotEnabled: Boolean = currentConfig().pauseScreenshotEnable == 1

    val requestControlEnabled: Boolean = currentConfig().requestControl == 1

    fun currentConfig(): EcSearchNoCartDiversionConfigModel = lazyConfig.value
}
