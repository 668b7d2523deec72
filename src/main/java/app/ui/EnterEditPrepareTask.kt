/*
 * Prepare step that fills the edit parameters from the downloaded sticker data. It rebuilds the
 * material path and id lists, fills in sticker JSON and metadata when they are absent, then
 * serializes the whole parameter object into a string. A failing serialization gives 150 or 151.
 */
package app.ui

import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData

class EnterEditPrepareTask : TaskDefinition<StorySocialEventPrepareData>(TaskKey2("enter_edit_json_prepare")) {
    private val logger by lazy { StickerLogger() }

    override suspend fun run(payload: TaskPayload<StorySocialEventPrepareData>): TaskRunResult {
        val data = payload.value
        checkNotNull(logger)
        val materialPaths = data.enterEditParam.commonStickerData.materialPaths
        val materialIds = data.enterEditParam.commonStickerData.materialPathIds
        // Both lists are cleared so a rerun does not append to old entries. Entries are added in
        // pairs, keeping paths and ids index-aligned. E.g. resources (type 1, path a, id x), (type
        // 2, path b, id y) and (type 3, no path, id z) give paths [a] and ids [x].
        materialPaths.clear()
        materialIds.clear()
        data.stickerData.resources.forEach { resource ->
            if (resource.type != 2) {
                resource.localPath?.also { path ->
                    materialPaths.add(path)
                    materialIds.add(resource.id)
                }
            }
        }

        // Existing JSON is kept and is only built when empty. A thrown error and a null result
        // both give 150.
        if (data.enterEditParam.commonStickerData.stickerJsonData.isEmpty()) {
            val parseResult = runCatching {
                GsonHelper2.toJson(data.stickerData)
            }
            if (parseResult.isSuccess) {
                parseResult.getOrNull()?.also { json ->
                    data.enterEditParam.commonStickerData.apply {
                        stickerJsonData = json
                        metadata = data.stickerData.metaData
                    }
                } ?: return resultOf(data, TaskState4.FAILED, 150)
            } else {
                return resultOf(data, TaskState4.FAILED, 150)
            }
        }

        runCatching {
            GsonHelper2.toJson(data.enterEditParam)
        }.getOrNull()?.also {
            data.enterEditParamString = it
        } ?: return resultOf(data, TaskState4.FAILED, 151)

        return resultOf(data, TaskState4.SUCCESS, null)
    }
}
