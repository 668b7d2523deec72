/*
 * Pairs a reuse config model with the match hits it produced, and precomputes the hits as one
 * comma-joined string.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.network.config.EcLynxNetReuseConfig

data class EcLynxNetReuseConfigResult(
    val config: EcLynxNetReuseConfig.EcLynxNetReuseConfigModel,
    val matchHits: List<String>,
) {
    val matchHitsText = matchHits.joinToString(",")
}
