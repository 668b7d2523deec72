package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.ECMixMallBlockRunnableOptModel
import kotlin.jvm.internal.AFwS210S0000000_29

/**
 * MixMall 区块屏蔽配置
 */
object MixMallBlockSettings {
    
    // 默认屏蔽配置
    val defaultModel = ECMixMallBlockRunnableOptModel(false, 0, 1000L, null)
    
    val blockOptionsLazy: DeferredValue2<Any> = LazyFactory2.create(
        AFwS210S0000000_29.`get$arr$`(453)
    )
    
    val blockTypesLazy: DeferredValue2<Any> = LazyFactory2.create(
        AFwS210S0000000_29.`get$arr$`(452)
    )
}
