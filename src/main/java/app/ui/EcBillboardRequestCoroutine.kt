/*
 * Starts a billboard request for the widget's room through DispersionRequester, using dispersion
 * info and a task built from the room id and billboard type. A missing room id or a launch that
 * throws is reported through the widget's reportRequest, and no request is made.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.GetBillboardResp
import kotlin.jvm.internal.AwS16S1101000_1

suspend fun requestEcBillboards(
    widget: BaseBillboardWidget,
    billboardType: Int,
    onBillboard: Function1<GetBillboardResp, Unit>
) {
    TraceSection.begin("BaseECBillboardWidget@a7b6.requestBillboards\$1")
    val roomId = widget.room?.idStr
    if (roomId != null) {
        // The same dispersion type goes to both createInfo and launchDispersion, so the two calls
        // must stay in step.
        val dispersionType = 7
        val dispersionInfo = DispersionInfoFactory.createInfo(dispersionType, roomId)
        try {
            val task = AwS16S1101000_1(roomId, widget, billboardType, 0)
            val callback = BillboardCallback(onBillboard, widget)
            DispersionRequester.launchDispersion(
                roomId,
                dispersionType,
                false,
                dispersionInfo,
                task,
                callback
            )
        } catch (exception: Exception) {
            // Only exceptions raised while building the task or callback, or while launching,
            // reach this report. createInfo runs outside the try block.
            widget.reportRequest(
                "billboard_get_request_fail",
                "network exception api fail ${exception.message}"
            )
        }
    } else {
        // With no room id, nothing is requested and only the failure event is reported.
        widget.reportRequest("billboard_get_request_fail", "roomid is null")
    }
    TraceSection.end("BaseECBillboardWidget@a7b6.requestBillboards\$1")
}
