/*
 * Pairs a SubPrecheckRequest with channel order ids, and toString prints them under the label
 * Input.
 */
package app.ui

data class SubPrecheckInput(
    val subPrecheckRequest: SubPrecheckRequest,
    val channelOrderIds: List<String>
) {
    override fun toString(): String =
        "Input(subPrecheckRequest=$subPrecheckRequest, channelOrderIds=$channelOrderIds)"
}
