/*
 * Immutable render fields for one agent action: the id defaults to zero, the hint to null, and the
 * other strings to empty rather than null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.CommerceAgentHint

data class CommerceAgentActionRenderData(
    val actionId: Long = 0L,
    val name: String? = "",
    val rank: String? = "",
    val enterHint: String? = "",
    val exitHint: String? = "",
    val extraInfo: String? = "",
    val hint: CommerceAgentHint? = null,
) {
    /**
     * The printed label is CommerceAgentActionItemRenderData, not the class name, so search logs
     * by that label.
     */
    override fun toString(): String =
        "CommerceAgentActionItemRenderData(id=$actionId, name=$name, rank=$rank, enterHint=$enterHint, " +
            "exitHint=$exitHint, extraInfo=$extraInfo, hint=$hint)"
}
