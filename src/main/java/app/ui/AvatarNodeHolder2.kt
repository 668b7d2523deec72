/*
 * Binds an avatar view to executor-to-holder maps, one eager, one lazily created.
 */
package app.ui

import com.ss.android.ugc.aweme.avatar.AvatarComponentView

class AvatarNodeHolder2(val view: AvatarComponentView) {
    val holders: MutableMap<AvatarExecutor, BaseAvatarHolder> = LinkedHashMap()
    val lazyCache: DeferredValue2<MutableMap<AvatarExecutor, BaseAvatarHolder>> = LazyFactory2.createLazy { LinkedHashMap() }
}
