/*
 * Wraps an active node state as a badge-type avatar node.
 */
package app.ui

data class AvatarBadgeConfig(
    override val nodeState: AvatarNodeActive
): AvatarNode {
    override val nodeType: AddressCacheKey = AddressCacheKey.BADGE
}
