/*
 * Builds an EdmSubscribeApi client once, on first use of the object, from the Retrofit factory
 * found through pluggableSpi; api stays null when that factory or its builder is unavailable.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.serverpush.api.EdmSubscribeApi

internal object EdmSubscribeServiceHolder {
    @JvmField
    internal val api: EdmSubscribeApi?

    init {
        val spi = pluggableSpi(IRetrofitFactory::class.java)
        api = spi?.createBuilder(ApiHostHolder.API_HOST)
            ?.let { retrofitBuilder ->
                retrofitBuilder
                    .build()
                    .retrofit
                    .create(EdmSubscribeApi::class.java)
            }
    }
}
