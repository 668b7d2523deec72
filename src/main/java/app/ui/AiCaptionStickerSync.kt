/*
 * Copies the AI caption text sticker from a draft model into a target model and replays that
 * caption state into the editor's caption panels. applyPayload moves the sticker and merges it
 * into the first tag sticker. render, which both prepare hooks call, either resets the optional
 * panels or commits the tag sticker and restores them. render does nothing unless
 * PublishEditUtils2.useTextNewEngine returns true for the model.
 */
package app.ui

internal class AiCaptionStickerSync(override val diContainer: DiContainer) : ApiComponentOwner,
    RenderSyncTask, EditSyncTask {
    private val memeAudioCaptionApiComponent by optionalApiComponent<AudioTrackPanel>()
    private val aIMemeApiComponent by optionalApiComponent<TextStickerCallback>()
    private val editAdapterApi by apiComponent<EditorComponentsHolder>()

    override fun prepareSync(jii: EditJobInput) {
        render(jii)
    }

    override fun prepareRender(jii: EditJobInput) {
        render(jii)
    }

    /**
     * If either the draft or the target is null, the target is left unchanged. Every AI caption
     * sticker is removed from the target first, so only the draft's first one ends up there and
     * duplicates cannot build up.
     */
    override fun applyPayload(jg: JobContext.EditingPayload) {
        val draft = jg.draftModel ?: return
        val target = jg.targetModel ?: return
        // 取出 draft 中的 ai caption 文字贴纸，并移除 target 中已有的
        val oldAiCaptionTextSticker = draft.creativeModel.stickerModel
            .textStickerModels
            .firstOrNull { it.isAiCaptionSticker() }

        target.creativeModel.stickerModel
            .textStickerModels
            .removeIf { it.isAiCaptionSticker() }

        // 覆盖新的 ai caption 文字贴纸
        if (oldAiCaptionTextSticker == null) {
            // With no caption sticker in the draft, the flag and the tag stickers are cleared so
            // no stale caption remains.
            target.creativeModel.stickerModel.apply {
                isAiCaptionAdded = false
                aiCaptionTagStickers.clear()
            }
        } else {
            target.creativeModel.stickerModel.apply {
                isAiCaptionAdded = true
                textStickerModels.add(oldAiCaptionTextSticker)
            }
            // Replaces the first tag sticker with the merger's result for it and the carried-over
            // text sticker. With no tag sticker, nothing is merged or added.
            target.creativeModel.stickerModel.aiCaptionTagStickers.firstOrNull()
                ?.also {
                    target.creativeModel.stickerModel.aiCaptionTagStickers.remove(it)
                    target.creativeModel.stickerModel.aiCaptionTagStickers.add(
                        aiCaptionMerger.merge(oldAiCaptionTextSticker, it)
                    )
                }
        }
    }

    override fun render(jii: EditJobInput) {
        val model = jii.model ?: return

        if (!PublishEditUtils2.useTextNewEngine(model)) {
            return
        }
        // 查找是否有 ai caption 文字贴纸
        val oldEditTextSticker =
            model.creativeModel.stickerModel.textStickerModels.firstOrNull {
                it.isAiCaptionSticker()
            }
        // Both panels are optional components, so each reset or restore is skipped when its panel
        // is absent.
        if (oldEditTextSticker == null) {
            memeAudioCaptionApiComponent?.resetAiCaption()
            aIMemeApiComponent?.resetAiCaption()
        } else {
            val oldCaption =
                model.creativeModel.stickerModel.aiCaptionTagStickers.firstOrNull()
            // A null anywhere in this chain skips the commit silently.
            oldCaption?.also {
                editAdapterApi.getTextStateLiveData().value?.getTextStickerApi()
                    ?.getPanelController()?.commitSticker(it, CommitMode.COMMIT)
            }
            memeAudioCaptionApiComponent?.restoreAiCaption(oldEditTextSticker)
            aIMemeApiComponent?.restoreAiCaption(oldEditTextSticker)
        }
    }

    companion object {
        private val aiCaptionMerger = AICaptionMerger()
    }
}
