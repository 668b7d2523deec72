/*
 * Immutable pair of a BridgeConfig and a NavigationConfig, with data-class equality and copy.
 */
package app.ui

import com.bytedance.pumbaa.hybrid.rasp.api.BridgeConfig
import com.bytedance.pumbaa.hybrid.rasp.api.NavigationConfig

data class HybridSecurityConfig(
    val bridgeConfig: BridgeConfig,
    val navigationConfig: NavigationConfig
)
