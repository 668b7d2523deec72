/*
 * Decides whether ecom API interception is on by reading one settings entry, falling back to a
 * local default.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.ab.EcomApiInterceptConfigModel

object EcomApiInterceptConfigHelper {
    private val defaultConfig = EcomApiInterceptConfigModel(
        enable = null,
        jsonapiUrl = null,
        shouldRetry = false,
        retryText = null,
        retryNoC2SParams = null,
        retryNoRetryTriggerParams = null,
    )

    fun isInterceptEnabled(): Boolean {
        // The elvis covers a null return; enable must equal true, so null or false, as in the
        // default, both give false.
        return (SettingsManager.instance().getValueSafely(
            "ecom_api_intercept_config",
            EcomApiInterceptConfigModel::class.java,
            defaultConfig
        )?: defaultConfig).enable == true
    }

}
