/*
 * Wraps an active node state as a ring-type avatar node.
 */
package app.ui

data class AvatarRingConfig(
    override val nodeState: AvatarNodeActive
) : AvatarNode {
    override val nodeType: AddressCacheKey = AddressCacheKey.RING
}
