/*
 * Base for per-business node factories: subclasses report a variant and override the create
 * methods they support, the rest returning null. AvatarNodeBuilder reads and resets lastVariant
 * and cache.
 */
package app.ui

import android.content.Context

abstract class AvatarStateMachine<STATE : StoryStateKey, VARIANT : BadgeMarker> {
    var context: Context? = null

    abstract fun getVariant(): VARIANT?
    var lastVariant: VARIANT? = null

    val cache: DeferredValue2<MutableMap<String, Map<AddressCacheKey, AvatarNode>>> = LazyFactory2.createLazy { LinkedHashMap() }

    open fun createBadge(state: STATE): AvatarBadgeConfig? = null

    open fun createFrame(state: STATE): AvatarFrameConfig? = null

    open fun createOverlay(state: STATE): AvatarOverlayConfig? = null

    open fun createRing(state: STATE): AvatarRingConfig? = null
}
