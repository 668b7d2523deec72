/*
 * Builds the AiMoji network API on each call: it finds the pluggable Retrofit factory, creates a
 * client for the API host and returns the AiMojiApi proxy, or null if a lookup gives null.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.data.api.AiMojiApi

class AiMojiApiProvider :  () -> Any? {
    public override fun invoke(): Any? {
        return (pluggableSpi(IRetrofitFactory::class.java) as IRetrofitFactory?)?.createRetrofit(ApiUrls.API_HOST)?.create(
            AiMojiApi::class.java
        )
    }
}
