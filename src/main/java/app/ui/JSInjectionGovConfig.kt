/*
 * Holds JS injection settings: off by default, with guard testing on, no iframe items and no host
 * ability.
 */
package app.ui

import com.bytedance.pumbaa.hybrid.governance.api.config.IframeConfigItem

data class JSInjectionGovConfig(val enable: Boolean = false, val injectJsGuardTestEnable: Boolean = true, val iframeConfigList: List<IframeConfigItem> = emptyList(), val hostAbility: HostAbility? = null)
