/*
 * Scrolls the bottom bar's lazy row so that the item at targetIndex comes into view. It skips
 * indexes out of range and items already between the first and last visible ones. A one-shot flag
 * makes one scroll jump instead of animating.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

/**
 * 選択画像に基づいてボトムバーのスクロール位置を調整
 */
private class MediaPickerScrollToItem(
    private val targetIndex: Int,
    private val socialMessageAuthIndicator: SocialMediaPickerViewModel,
    private val lazyState: ScrollState10,
    private val socialAvatar: BooleanHolder,
) : EventMsgCallback {
    override suspend fun onEvent() {
        SectionTracer.beginSection("MediaPickerBottomBarKt@3ff2.MediaPickerBottomBar$1$1")
        // Indexes outside the picker's items are ignored, so an empty list never scrolls.
        if (targetIndex in 0 until socialMessageAuthIndicator.pickerState().items.size) {
            // The flag is cleared when it is read, so only one call skips the animation.
            val animate = if (socialAvatar.element) {
                socialAvatar.element = false
                false
            } else {
                true
            }

            val currentFirstVisible = lazyState.layoutInfo().visibleItems().firstOrNull()?.index ?: 0
            val currentLastVisible = lazyState.layoutInfo().visibleItems().lastOrNull()?.index ?: 0
            // A target at or before the first visible item is aligned to the start. A target past
            // the last visible item is aligned to the end. For example, a 1000 viewport and a 200
            // item give offset 800, passed as -800.
            val offset = when {
                targetIndex <= currentFirstVisible -> 0
                targetIndex > currentLastVisible -> {
                    val viewportWidth = lazyState.layoutInfo().viewportEndOffset() - lazyState.layoutInfo().viewportStartOffset()
                    val itemWidth =
                        lazyState.layoutInfo().visibleItems().find { it.index == targetIndex }?.size
                            ?: lazyState.layoutInfo().visibleItems().firstOrNull()?.size
                            ?: 0
                    (viewportWidth - itemWidth).coerceAtLeast(0)
                }
                // 既に表示範囲内ならスクロールしない
                else -> null
            }
            if (offset != null) {
                if (animate) {
                    lazyState.animateScrollToItem(targetIndex, -offset)
                } else {
                    lazyState.scrollToItem(targetIndex, -offset)
                }
            }
        }

        SectionTracer.endSection("MediaPickerBottomBarKt@3ff2.MediaPickerBottomBar$1$1")
    }
}
