package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofit
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Makes the app's API implementations: each over a retrofit of the network library's factory
 * (found through ServiceManager), for the app API's address unless a base url is given. The
 * callers reach the one factory under many names.
 */
class RetrofitFactory private constructor(private val baseUrl: String) {

    fun createRetrofit(url: String): IRetrofit =
        ServiceManager.get().getService(IRetrofitFactory::class.java).createRetrofit(url)

    fun getRetrofit(url: String): IRetrofit = createRetrofit(url)

    fun <T> create(service: Class<T>): T = createRetrofit(baseUrl).create(service)

    fun <T> create(url: String, service: Class<T>): T = createRetrofit(url).create(service)

    fun <T> createRetrofit(service: Class<T>): T = create(service)

    fun <T> createProfileApi(service: Class<T>): T = create(service)

    companion object {
        @JvmField
        val DEFAULT = RetrofitFactory(Api.BASE_URL)

        @JvmStatic
        fun getService(): RetrofitFactory = DEFAULT

        @JvmStatic
        fun get(): RetrofitFactory = DEFAULT

        @JvmStatic
        fun getInstance(): RetrofitFactory = DEFAULT

        @JvmStatic
        fun instance(): RetrofitFactory = DEFAULT

        @JvmStatic
        fun getFactory(): RetrofitFactory = DEFAULT

        @JvmStatic
        fun getDefault(): RetrofitFactory = DEFAULT

        /** The retrofit of the app API's address. */
        @JvmStatic
        fun getRetrofit(): IRetrofit = DEFAULT.createRetrofit(Api.BASE_URL)

        fun <T> create(service: Class<T>): T = DEFAULT.create(service)

        /** The retrofit of the given base url. */
        fun create(url: String): IRetrofit = DEFAULT.createRetrofit(url)
    }
}
