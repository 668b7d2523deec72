/*
 * Carries the same fields as ConcatFusionBlockData, with generated equality and copy, and replaces
 * only toString.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

public data class ConcatFusionBlockDataCopy(
    public val fusionBlock: ConcatFusionBlock,
    public val topMargin: Float?,
    public val bottomMargin: Float?,
    public val mixedText: String?,
    public val flattenAwemeListSize: Int,
    public val surroundedVideo: Aweme?
) {
    // Uses the same label as ConcatFusionBlockData
    override fun toString(): String {
        // Because of this label, a printed instance cannot be told apart from a
        // ConcatFusionBlockData by its type name.
        return "ConcatFusionBlockData(fusionBlock=$fusionBlock, topMargin=$topMargin, bottomMargin=$bottomMargin, mixedText=$mixedText, flattenAwemeListSize=$flattenAwemeListSize, surroundedVideo=$surroundedVideo)"
    }
}
