/*
 * Pairs a nullable flag named for a valid bind flow with a nullable CBIFlow.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CBIFlow

data class PIPOBindInfo(
    val hasValidBindFlow: Boolean?,
    val bindFlow: CBIFlow?
)
