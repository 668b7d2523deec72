/*
 * Keeps one Retrofit client for the object's lifetime, or null when pluggableSpi supplies no
 * factory or builder.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.ecommerce.service.IGecNetInterceptorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Builds a Retrofit client for the OEC API. The interceptor from
 * IGecNetInterceptorService is added when available.
 */
internal object OecApiRetrofitHolder {

    /**
     * Evaluated once on first access of the object, so a null result is never retried.
     */
    val retrofit: RetrofitClient? = run {
        val factory = pluggableSpi(IRetrofitFactory::class.java) as IRetrofitFactory?
        val builder = factory?.createBuilder("https://oec-api.example/")
        // Without both factory and builder, callers using retrofit?.create get no API and emit
        // nothing.
        if (factory == null || builder == null) return@run null
        val netInterceptorService = pluggableSpi(IGecNetInterceptorService::class.java) as IGecNetInterceptorService?
        netInterceptorService?.interceptor()?.let { interceptor ->
            builder.addInterceptor(interceptor)
        }
        builder.build()
    }
}
