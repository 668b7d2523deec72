/*
 * Lazily creates one NativePrefetchApi client through RetrofitFactory the first time api is read.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.prefetch.api.NativePrefetchApi

/**
 * 持有懒加载的 NativePrefetchApi 实例
 */
object NativePrefetchApiHolder {
    val api: NativePrefetchApi by lazy { RetrofitFactory.create(NativePrefetchApi::class.java) }
}
