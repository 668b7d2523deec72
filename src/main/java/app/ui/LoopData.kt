/*
 * Pairs a loop index with optional loop variables and a data context.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.model.LoopVariables

data class LoopData(
    val index: Int,
    val loopVariables: LoopVariables?,
    val dataCtx: Any?
)
