/*
 * Holds two shared singletons: a LazyFactory value built from a constant float, and one default
 * payment container config.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.hybrid.PipoEcomPayinStandaloneContainerConfig

/**
 * 提供 Pipo 容器的默认配置
 */
object PipoContainerDefaults {

    @JvmField
    val lazyValue = LazyFactory.create { 4.0f }

    @JvmField
    val defaultConfig: PipoEcomPayinStandaloneContainerConfig = PipoEcomPayinStandaloneContainerConfig()
}
