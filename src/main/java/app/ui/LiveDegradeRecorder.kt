package app.ui

import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS180S0000000_6

/**
 * 记录各业务类型对应key的降级状态
 */
object LiveDegradeRecorder {
    // <业务key, 降级为1否则0>
    @JvmField
    val statusMap: Lazy2<ConcurrentHashMap<String, Int>> =
        LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(416))
    // <业务类型, 业务key>
    @JvmField
    val sceneKeys: Lazy2<Map<PreviewBizType, String>> =
        LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(415))

    /**
     * 更新业务类型对应key的降级状态，无对应key时忽略
     */
    @JvmStatic
    fun updateStatus(bizType: PreviewBizType, status: Boolean) {
        val businessKey = sceneKeys.value[bizType] ?: return
        statusMap.value[businessKey] = if (status) 1 else 0
    }
}
