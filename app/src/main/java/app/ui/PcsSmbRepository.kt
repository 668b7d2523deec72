/*
 * Wraps PcsApi for the SMB opt-in flows, passing each request through to one API method and
 * returning its ExtraBaseResponse unchanged. It holds no state besides the injected pcsApi. It has
 * no try or catch, so any exception from the API reaches the caller.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import webcast.api.smb.GetSMBOptInProgressResponse
import webcast.api.sub.SMBBasicInfoEditRequest
import webcast.api.sub.SMBOptInQualificationResponse
import webcast.api.sub.SMBOptInRequest
import webcast.api.sub.SMBOptInResponse
import webcast.api.sub.SMBServiceOptFormRequest
import webcast.api.sub.UpdateDMStatusRequest
import webcast.api.sub.UpdateDMStatusResponse

class PcsSmbRepository(private val pcsApi: PcsApi) {
    
    /**
     * This is the only method here that calls await on the API's return value; the other methods
     * return the suspend call's result directly.
     */
    suspend fun getSmbOptInQualification(): ExtraBaseResponse<SMBOptInQualificationResponse.ResponseData> {
        return pcsApi.getSmbQualification().await()
    }
    
    suspend fun getServiceSwitchInfo(): ExtraBaseResponse<GetSMBServiceSwitchInfoResponse.ResponseData> {
        // The false argument is fixed, so callers cannot choose it through this repository.
        return pcsApi.getServiceSwitchInfo(false)
    }
    
    /**
     * The data type is nullable here, so callers must handle a response that has no progress data.
     */
    suspend fun getSmbOptInProgress(): ExtraBaseResponse<GetSMBOptInProgressResponse.ResponseData?> {
        return pcsApi.getSmbOptInProgress()
    }
    
    /**
     * Returns ExtraBaseResponse<Unit>, so success or failure can only be read from the response
     * wrapper, not from any data.
     */
    suspend fun requestBasicInfoEdit(request: SMBBasicInfoEditRequest): ExtraBaseResponse<Unit> {
        return pcsApi.requestBasicInfoEdit(request)
    }
    
    suspend fun requestServiceOptForm(request: SMBServiceOptFormRequest): ExtraBaseResponse<Unit> {
        return pcsApi.requestServiceOptForm(request)
    }
    
    suspend fun requestSmbOptIn(request: SMBOptInRequest): ExtraBaseResponse<SMBOptInResponse.ResponseData> {
        return pcsApi.requestSmbOptIn(request)
    }
    
    suspend fun updateDMStatus(request: UpdateDMStatusRequest): ExtraBaseResponse<UpdateDMStatusResponse.ResponseData> {
        return pcsApi.updateDMStatus(request)
    }
}
