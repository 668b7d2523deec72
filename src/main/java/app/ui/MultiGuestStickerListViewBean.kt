/*
 * Bundles the sticker list view's inputs, including an optional initial sticker and a lazily
 * computed event page.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

data class MultiGuestStickerListViewBean(
    val isGoLive: Boolean,
    val effectWrapper: PanelCallback,
    val initSticker: LiveEffect?,
    val eventPage: () -> String,
    val loadFullStickerList: () -> Unit
)
