/*
 * Keeps lyric stickers in step between the injected LyricStickerStore and the edit sticker view.
 * Both prepareSync and renderCaption run render. copyLyricStickers moves the lyric list from the
 * source model to the edit model. render matches entries by uuid and makes one pass over each
 * overlap or difference between the two lists.
 */
package app.ui

class LyricStickerEdaSync(override val diContainer: DiContainer) : DiContainerOwner, CaptionSyncCallback, EditSyncTask {

    /**
     * Both dependencies are nullable; the passes in render treat a null side as having no matching
     * uuid.
     */
    private val editorProStickerApi: LyricStickerStore? by inject(diContainer, LyricStickerStore::class.java, null)

    private val editStickerApi: EditStickerApi? by inject(diContainer, EditStickerApi::class.java, null)

    override fun prepareSync(editModelHolder: EditModelHolder2) {
        render(editModelHolder)
    }

    override fun renderCaption(editModelHolder: EditModelHolder2) {
        render(editModelHolder)
    }

    // 将源模型中的歌词贴纸复制到编辑模型
    override fun copyLyricStickers(sourceContext: CompatibilityContext) {
        // If either model is null, the method returns early and leaves the target unchanged.
        val target = sourceContext.editModel ?: return
        val source = sourceContext.sourceModel ?: return

        target.creativeModel.stickerModel.lyricStickerModels = source.creativeModel.stickerModel.lyricStickerModels
    }

    // 处理同步的核心逻辑
    override fun render(editModelHolder: EditModelHolder2) {
        // Each pass reads lyrics from the store and view again, so later filters see any change an
        // earlier pass made.
        val stickView = editStickerApi?.lyricStickerView

        // 在 Store 和 View 中都存在的贴纸（按 uuid 匹配）
        editorProStickerApi?.lyrics?.filter { editorModel ->
            stickView?.lyrics?.any { it.uuid == editorModel.uuid } == true
        }?.forEach { compatibleModel ->
            stickView?.addLyric(compatibleModel, CommitMode.NONE)
        }

        // 在 Store 中存在，但在 View 中不存在的贴纸
        editorProStickerApi?.lyrics?.filter { editorModel ->
            stickView?.lyrics?.any { it.uuid == editorModel.uuid } != true
        }?.forEach { editorModel ->
            stickView?.removeLyric(editorModel, CommitMode.NONE)
        }

        // 在 View 中存在，但在 Store 中不存在的贴纸
        if (stickView != null) {
            // View lyrics missing from the store only get setMusicUrl with their uuid, or an empty
            // string when uuid is null. With a null store, every view lyric lands here.
            stickView.lyrics?.filter { view ->
                editorProStickerApi?.lyrics?.any { it.uuid == view.uuid } != true
            }?.forEach { view ->
                stickView.setMusicUrl(view.uuid.orEmpty(), CommitMode.NONE)
            }
        }
    }
}
