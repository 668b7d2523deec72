package app.ui

import com.ss.android.ugc.aweme.experiment.RelationListCacheConfig
import kotlin.jvm.internal.AFwS187S0000000_12

// 关系列表缓存设置
object RelationListCacheSettings {
    val cacheConfig = RelationListCacheConfig(5, 300000L)
    val cacheLazy = LazyFactory2.lazyFor(AFwS187S0000000_12.`get$arr$`(98))
}
