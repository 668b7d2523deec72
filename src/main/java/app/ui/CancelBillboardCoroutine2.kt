/*
 * Cancels the billboard effect for one display mode. It passes data, a template flag, and an
 * action and a handler built from the same scope, room and mode to the effect helper.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import kotlinx.coroutines.CoroutineScope

internal class CancelBillboardCoroutine2(
    private val data: RootData,
    private val displayMode: Int,
    private val roomId: String
) {

    suspend fun run(scope: CoroutineScope) {
        TraceLogger.begin("BillboardPCDisplayHelper@3037.cancelBillboard\$1")
        // Mode 0 means template, and any other value is treated as non-template.
        val isTemplate = displayMode == 0
        BillboardEffectHelper.cancelEffect(
            data, 
            isTemplate,
            CancelBillboardAction(scope, roomId, displayMode),
            CancelBillboardHandler(scope, roomId, displayMode)
        )
        TraceLogger.end("BillboardPCDisplayHelper@3037.cancelBillboard\$1")
    }
}
