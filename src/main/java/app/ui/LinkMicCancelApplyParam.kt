/*
 * Builds the cancel-apply request, passing invokeId through unchanged and wrapping only anchorId
 * when business params exist.
 */
package app.ui

data class LinkMicCancelApplyParam(
    val invokeId: String,
    val bizParams: LinkMicMultiLiveBizCancelApplyParams?,
) {
    fun toRequest(): LinkMicCancelApplyParam2 {
        return LinkMicCancelApplyParam2(
            invokeId = invokeId,
            anchorCancelParam = bizParams?.let { LinkMicAnchorCancelParam(it.anchorId) },
        )
    }
}
