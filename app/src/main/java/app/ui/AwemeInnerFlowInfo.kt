/*
 * Inner-flow search details for an aweme; every field is nullable with a default.
 */
package app.ui

data class AwemeInnerFlowInfo(
    val isInner: Boolean? = false,
    val innerSearchId: String? = null,
    val innerImprId: String? = null,
    val innerRank: Int? = null,
    val topMargin: Int? = null,
)
