/*
 * Builds one shared Retrofit client for the commerce host when the object is first used. It is
 * null when no factory plugin is found.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.TTRetrofit
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object RetrofitHolder {
    val retrofit: TTRetrofit? = pluggableSpi(IRetrofitFactory::class.java)
        ?.createBuilder("https://commerce-api.example")
        ?.build()
}
