/*
 * Restores the draft's social avatar sticker when the scene's activity is created. It first reads
 * the current draft session into stickerData and returns early if there is none. Otherwise it
 * downloads the avatar and adds the result to the edit model's info stickers.
 */
package app.ui

// Coroutine body started from EditTextStickerScene.onActivityCreated: restores the social avatar sticker of the draft.
suspend fun EditTextStickerScene.editTextStickerInitCoroutine(scope: CoroutineScope) {
    TraceLogger.begin("EditTextStickerScene@bc67.onActivityCreated$3")
    val provider = StoreBusSensor.async(ServiceLocator, null)
    // Assigned before the null check, so stickerData is set to null when there is no session.
    stickerData = viewModel.sessionState().getValue() as DraftSession?
    val session = stickerData
    if (session == null) {
        TraceLogger.end("EditTextStickerScene@bc67.onActivityCreated$3")
        return
    }
    val sticker = AssetDownloader.downloadAvatar(
        scope,
        provider,
        session,
        editModel.creativeModel.changeAvatarModel.socialAvatarUpdateInfoStruct
    )
    // A null download result, or a missing info sticker model, adds nothing.
    if (sticker != null) {
        editModel.getInfoStickerModel()?.stickers?.add(sticker)
    }
    TraceLogger.end("EditTextStickerScene@bc67.onActivityCreated$3")
}
