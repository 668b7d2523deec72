/*
 * Wraps an active node state as a frame-type avatar node.
 */
package app.ui

data class AvatarFrameConfig(
    override val nodeState: AvatarNodeActive
) : AvatarNode {
    override val nodeType: AddressCacheKey = AddressCacheKey.FRAME
}
