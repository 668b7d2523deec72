/*
 * Fills in whichever of the two media models is null by saving the matching bitmap through
 * ABRollMediaFactory. It then posts both models, with onReady, to the main handler, all inside one
 * trace section.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AwS247S0300000_1

private class ABRollEnsureMediaModels(
    private val firstModel: TikTokMediaModel?,
    private val bitmapA: Bitmap,
    private val secondModel: TikTokMediaModel?,
    private val bitmapB: Bitmap,
    private val onReady: (TikTokMediaModel, TikTokMediaModel) -> Unit
) : EventMsgCallback {
    override suspend fun onEvent() {
        SectionTracer.beginSection("ABRollMediaHelper@fd2f.ensureMediaModels$1")
        val now = System.currentTimeMillis()
        val model1 = firstModel ?: ABRollMediaFactory.createMediaModel(bitmapA, now.toString())
        // Both names come from one timestamp, with the second one ahead by one (e.g. 1000 and
        // 1001), so the two saved .jpeg files get different names.
        val model2 = secondModel ?: ABRollMediaFactory.createMediaModel(bitmapB, (now + 1).toString())
        MainHandlerUtils.post(AwS247S0300000_1(onReady, model1, model2, 3))
        SectionTracer.endSection("ABRollMediaHelper@fd2f.ensureMediaModels$1")
    }
}
