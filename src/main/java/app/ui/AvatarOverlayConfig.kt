/*
 * Overlay slot node returning its wrapped holder unchanged.
 */
package app.ui

data class AvatarOverlayConfig(val nodeState: HolderBase) : AvatarNode {
    override val nodeType: AddressCacheKey = AddressCacheKey.OVERLAY
    override fun getHolder(): HolderBase = nodeState
}
