package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.ECMixMallBlockRunnableOptModel
import java.util.Collections
import kotlin.jvm.internal.AFwS210S0000000_29

/**
 * MixMall 区块屏蔽配置转换
 */
object MixMallBlockConverter {
    
    // 默认屏蔽配置
    val defaultModel = ECMixMallBlockRunnableOptModel(false, 0, 1000L, null)
    
    val blockOptionsLazy: DeferredValue2<Any> = LazyFactory2.create(
        AFwS210S0000000_29.`get$arr$`(451)
    )
    
    val blockTypesLazy: DeferredValue2<Any> = LazyFactory2.create(
        AFwS210S0000000_29.`get$arr$`(450)
    )
    
    /**
     * 将屏蔽配置模型转换为屏蔽请求配置
     */
    @JvmStatic
    fun toBlockRequest(model: ECMixMallBlockRunnableOptModel): BlockConfigs {
        val runnableConfig = if (model.blockType == BlockType3.SINGLE.ordinal) {
            RunnableBlockConfig2().apply {
                runnableBlockType = BlockType3.SINGLE
                blockTime = model.blockDuration
                blockMode = PlayMode.TIME
                model.blockList?.forEach { item ->
                    if (!item.isNullOrEmpty()) {
                        (runnableConfigForTypeSingle as ArrayList<String>).add(item)
                    }
                }
            }
        } else {
            RunnableBlockConfig2().apply {
                runnableBlockType = BlockType3.ALL
                blockTime = model.blockDuration
                blockMode = PlayMode.TIME
                model.blockList?.forEach { item ->
                    if (!item.isNullOrEmpty()) {
                        (runnableConfigForTypeAll as ArrayList<String>).add(item)
                    }
                }
            }
        }
        
        return BlockConfigs().apply {
            distinctStr = "mall"
            runnableConfigs = Collections.singletonList(runnableConfig)
        }
    }
}
