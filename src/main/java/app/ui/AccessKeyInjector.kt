/*
 * Looks up the preload service's cached entry for "lynx_feed" and, when one exists, writes it as
 * the access key into the Spark context and the params' ec config; otherwise params come back
 * unchanged.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class AccessKeyInjector(private val sparkContext: SparkContext) : AccessKeyService() {
    override fun injectAccessKey(params: ForestInitParams): ForestInitParams {
        val cachedKey = pluggableSpi(IAdLandPagePreloadService::class.java)?.getCachedUrl("lynx_feed")

        if (cachedKey != null) {
            sparkContext.putParam("access_key", cachedKey)
            params.ecConfig?.accessKey = cachedKey
        }
        return params
    }
}
