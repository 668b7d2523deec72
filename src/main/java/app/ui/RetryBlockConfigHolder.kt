/*
 * Creates one default retry block config eagerly; retryBlockLazy returns that same instance rather
 * than a new one.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.performance.publish.SingleNodeRetryBlockConfig

object RetryBlockConfigHolder {
    val retryBlockConfig = SingleNodeRetryBlockConfig()

    val retryBlockLazy by lazy {
        retryBlockConfig
    }
}
