/*
 * Reports itself always available and exposes itself as its own API component, with the shared
 * ShortVideoContext injected from the container. When the container holds a sticker manager view,
 * creation defers a callback until that view is ready.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AwS570S0100000_8

class CommentStickerComponent(override val diContainer: DiContainer) : BaseComponent2(), PlayerResult, DiContainerOwner {

    override fun isAvailable(): Boolean = true
    fun asApiComponent(): CommentStickerComponent {
        return this
    }

    override val apiComponent: ComponentMarker
        get() {
            return asApiComponent()
        }

    val shortVideoContext: ShortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)

    override fun onCreate() {
        super.onCreate()
        // Runs once the sticker manager component is available.
        if (diContainer.contains(StickerManagerView::class.java)) {
            // Reached only for containers where the sticker manager type is registered; otherwise
            // the ready callback is never set up.
            whenReadyOrThrowInternal(diContainer, StickerManagerView::class.java, AwS570S0100000_8(this, 135))
        }
    }

    override fun onResume() {
        super.onResume()
        isAvailable()
    }
}
