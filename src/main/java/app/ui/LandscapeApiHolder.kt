package app.ui

import com.ss.android.ugc.aweme.feed.landscape.networkapi.LandscapeInnerApi
import kotlin.jvm.internal.AFwS200S0000000_22

/**
 * 横屏API持有者单例对象
 * 
 * 该对象持有延迟创建的LandscapeInnerApi实例。
 */
object LandscapeApiHolder {
    /**
     * 延迟初始化的LandscapeInnerApi实例
     */
    val api: DeferredValue2<LandscapeInnerApi> = LazyFactory2.createLazy(AFwS200S0000000_22.`get$arr$`(59));
}
