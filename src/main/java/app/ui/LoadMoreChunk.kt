/*
 * Immutable holder pairing a load-more chunk with its request parameters and result state.
 */
package app.ui

import com.google.gson.n

public data class LoadMoreChunk(
    public val reqParamsMap: Map<String, Any?>,
    public val chunk: n,
    public val mixPageVOData: SearchResultState3
)
