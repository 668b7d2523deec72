/*
 * Holds one grid window's rect, talk state, z-order, corner radius and ids, and converts them into
 * the parallel LinkMicRtcSeiGridInfo2 types.
 */
package app.ui

data class LinkMicRtcSeiGridInfo(
    val rect: LinkMicRect,
    val isTalk: Boolean,
    val zOrder: Long,
    val cornerRadius: Double,
    val extra: String?,
    val winId: Long,
) {

    /**
     * Copies fields one-to-one, rebuilding the nested rect from point and size types.
     */
    fun toProto(): LinkMicRtcSeiGridInfo2 {
        return LinkMicRtcSeiGridInfo2(
            LinkMicRect2(
                LinkMicPoint2(rect.origin.x, rect.origin.y),
                LinkMicSize2(rect.size.width, rect.size.height)
            ),
            isTalk,
            zOrder,
            cornerRadius,
            extra,
            winId
        )
    }
}
