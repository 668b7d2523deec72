/*
 * Exposes one content understanding API service, built by ApiServiceFactory and supplied through a
 * LazyFactory2 delegate.
 */
package app.ui

import com.ss.android.ugc.aweme.music.understanding.api.IContentUnderstandingApi

/**
 * 内容理解 API 持有者：[ContentUnderstandingApiHolder]
 * 延迟创建内容理解网络接口服务
 */
object ContentUnderstandingApiHolder {
    val api: IContentUnderstandingApi by LazyFactory2.lazyOf {
        ApiServiceFactory.create(IContentUnderstandingApi::class.java)
    }
}
