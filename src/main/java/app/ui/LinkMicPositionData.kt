/*
 * Wraps one link position and turns it into proto form, keeping only wordOrientation.
 */
package app.ui

data class LinkMicPositionData(
    val link: LinkMicLinkPos,
) {
    fun toProto() = LinkMicPositionDataProto(LinkMicLinkPosProto(this.link.wordOrientation))
}
