/*
 * Loads billboard settings for the author in data. When they arrive, it applies them to the view
 * model state and stores the auto-display choice for that author.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardSettingsData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.BillboardGlobalViewModel

internal class InitBillboardSettingsCoroutine(
    private val model: BillboardGlobalViewModel,
    private val data: RootData,
    private val value: String
) {

    suspend fun run() {
        TraceLogger.begin("BillboardGlobalViewModel@db34.init\$2")
        // Any exception, a body that is not a Response, or null data leaves settings null, and
        // then neither the state nor the stored flag changes.
        val settings = runCatching {
            model.effectModule.displayOperator.service.api.getBillboardSettings(data.authorId).body as? Response<BillboardSettingsData>
        }.getOrNull()?.data
        if (settings != null) {
            model.setStateImmediate(TemplateEditLambda(settings, model, value))
            BillboardRecordStore.setAutoDisplayEnabled(data.authorId, settings.setting.isAutoDisplay)
        }
        TraceLogger.end("BillboardGlobalViewModel@db34.init\$2")
    }
}
