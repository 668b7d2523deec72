/*
 * Bundles the report data, ability config and container view a tab provider needs.
 */
package app.ui

import android.view.ViewGroup

data class AMETabFunctionProviderCreateParams(
    val reportData: AMETabReportData,
    val abilityConfig: AbilityConfig,
    val tabContainer: ViewGroup
)
