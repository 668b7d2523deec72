/*
 * Bundles a lazily built text-sticker state, an optional popup and an inspiration-used flag for
 * one model.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class DescPanelState(val model: VideoPublishEditModel) {
    val stateLazy = LazyFactory2.lazy {
        TextStickerState(model)
    }
    var popup: Popup2? = null
    var hasUsedInspiration: Boolean = false
}
