/*
 * Holds the text settings of a danmaku config. clipToBounds and reusable are fixed at true,
 * DanmakuView.show checks invalidateOnly, and DanmakuConfigBinder fills most of the rest,
 * notifying listener after each write.
 */
package app.ui

class DanmakuTextConfig(
    val listener: ConfigChangeDispatcher
) {
    val clipToBounds: Boolean = true

    val reusable: Boolean = true

    var visible: Boolean = true

    var alpha: Int = 255

    var needsRebuild: Boolean = false

    var sortKey: (DanmakuItem) -> Comparable<*> = CommentViewModelFactory::findFirstById

    var priority: (DanmakuItem) -> Int = DanmakuItemViewHolder::findById

    var minLimiter: ((DanmakuItem, Long) -> Boolean)? = null

    var borderEnabled: Boolean = false

    var invalidateOnly: Boolean = false

    var autoFit: Boolean = false

    var forceRedraw: Boolean = false

    var scalePercent: Int = 100
}
