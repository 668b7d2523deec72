package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.sheet.AiMojiDetailSheetFragment
import kotlinx.coroutines.withContext

/**
 * Runs the inner step on dm only when the store service reports this aimoji id as valid; otherwise
 * only the trace markers run.
 */
suspend fun aiMojiFavButtonSuspendLambda(fragment: AiMojiDetailSheetFragment, en: TuxButton) {
    TraceLogger.begin("AiMojiDetailSheetFragment@dc9b.initCTAV2\$favButton\$1\$2")

    val imStickerStoreService = IMStickerApi.instance.getService().getImStickerStoreService()
    val aimojiId = fragment.getSourceData().aimojiId
    val checkStickerValid = imStickerStoreService.checkStickerValid(aimojiId)
    if (checkStickerValid) {
        val dm = CoroutineDispatchers.mainDispatcher
        val cd = IoDispatcher.instance
        withContext(dm) {
            aiMojiFavButtonSuspendLambdaInner(en)
        }
    }

    TraceLogger.end("AiMojiDetailSheetFragment@dc9b.initCTAV2\$favButton\$1\$2")
}
