/*
 * Rebuilds the ADD_YOURS stickers in the edit model's sticker model from stickerSource.
 * refreshAddYoursStickers does nothing while stickerSource is null. Otherwise it calls
 * removeStickersOfType for that type, then adds back each source sticker of type ADD_YOURS, in
 * source order.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

class AddYoursStickerHelper(
    val editModel: VideoPublishEditModel,
    val sceneHost: SceneHost6,
    val layoutParams: FrameLayout.LayoutParams,
    val editorState: EditorState3,
    val onChangeCallback: (Boolean) -> Unit
) {

    var stickerSource: StickerManager? = null

    var stickerListener: PaneScene? = null

    var stickerCallback: StickerCallback2? = null

    private val lazyAddYoursList = LazyFactory2.createLazy { mutableListOf<StickerModel>() }

    private val lazyDefaultList = LazyFactory2.createLazy { false }

    fun refreshAddYoursStickers() {
        if (stickerSource == null) return

        removeStickersOfType(editModel.creativeModel.stickerModel, StickerType4.ADD_YOURS)

        // A mutable property cannot be smart-cast after the earlier null check, so it is read
        // again into a local.
        val source = stickerSource ?: return
        val list = source.getStickers().filter { it.getStickerType() == StickerType4.ADD_YOURS }
        for (sticker: StickerModel in list) {
            addStickerToModel(editModel.creativeModel.stickerModel, sticker)
        }
    }

}
