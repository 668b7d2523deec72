/*
 * Sends the wrapped course order request through the PcsApi service obtained from ServiceManager
 * and returns its response. MethodCollector markers surround the suspend call.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import webcast.api.smb.CreateSMBCourseOrderRequest

class CourseContractRequest(private val request: CreateSMBCourseOrderRequest) {

    suspend fun requestApi(): Any? {
        MethodCollector.i("PcsCourseCreateContractTask@50f1.requestApi\$2")
        val pcsApi = ServiceManager.getInstance().getService(PcsApi::class.java)
        val response = pcsApi.createSMBCourseOrderSuspend(request)
        // The exit marker is recorded only after the suspend call has returned a response.
        return response.also {
            MethodCollector.o("PcsCourseCreateContractTask@50f1.requestApi\$2")
        }
    }
}
