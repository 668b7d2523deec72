/*
 * Answers a time-wheel picker bridge call by handing the picker parameters to
 * IPoiService.openPoiMap. The bridge context supplies the Android context, which may be null. On
 * success the caller receives a result model that this code leaves unfilled; on failure it
 * receives code 0 with a fixed message.
 */
package app.ui

import android.content.Context
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi_api.service.IPoiService

class PoiTimePickerMethod : TimeWheelPickerMethod() {
    override fun handle(
        params: XBaseParamModel,
        callback: CompletionBlock<TimeWheelPickerResult>,
        bridgeType: BridgeType,
    ) {
        // The cast throws if the params are of a different model type.
        params as TimeWheelPickerParams
        val defaultTime = params.defaultTime
        val title = params.title
        val isTwelveHourFormat = params.isTwelveHourFormat
        val isTimeIndicatorSuffix = params.isTimeIndicatorSuffix
        val iBridgeContext = this.IBridgeSdkContext
        val context: Context? = iBridgeContext?.context
        // The model is created before opening, and the success path returns it without setting any
        // fields.
        val emptyResultModel = ModelFactory.create(
            TimeWheelPickerResult::class.java, null
        )
        ServiceManager.get().getService(IPoiService::class.java).openPoiMap(
            context,
            defaultTime,
            title,
            isTwelveHourFormat,
            isTimeIndicatorSuffix,
            { emptyResultModel.callbackSuccess(callback) },
            { callback.onFailure(0, " unknown error") })
    }
}
