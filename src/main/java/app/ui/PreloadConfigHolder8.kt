package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpPreloadConfigModel
import kotlin.jvm.internal.AFwS195S0000000_18

/**
 * SEA PDP 预加载配置持有者
 *
 * 延迟获取预加载配置并缓存，避免重复读取；[defaultConfig] 为两字段全 null 的默认配置实例。
 */
object PreloadConfigHolder {

    val configLazy: LazyValue<Any?> =
        LazyFactory.create(AFwS195S0000000_18.`get$arr$`(1002))

    val defaultConfig = EcSeaPdpPreloadConfigModel(null, null)

    val config: EcSeaPdpPreloadConfigModel?
        get() = configLazy.value as EcSeaPdpPreloadConfigModel?
}
