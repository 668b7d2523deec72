package com.bytedance.android.livesdk.comp.api.pcs.data.api

import app.ui.ExtraBaseResponse
import app.ui.GetSMBServiceSwitchInfoResponse
import kotlinx.coroutines.Deferred
import webcast.api.smb.GetSMBOptInProgressResponse
import webcast.api.sub.SMBBasicInfoEditRequest
import webcast.api.sub.SMBOptInQualificationResponse
import webcast.api.sub.SMBOptInRequest
import webcast.api.sub.SMBOptInResponse
import webcast.api.sub.SMBServiceOptFormRequest
import webcast.api.sub.UpdateDMStatusRequest
import webcast.api.sub.UpdateDMStatusResponse

/**
 * The live SDK's paid-content (PCS) API, as the build's callers use it: a business account's
 * subscription opt-in (qualification, progress, service switches, forms and DM status).
 */
interface PcsApi {
    fun getSmbQualification(): Deferred<ExtraBaseResponse<SMBOptInQualificationResponse.ResponseData>>

    suspend fun getServiceSwitchInfo(refresh: Boolean): ExtraBaseResponse<GetSMBServiceSwitchInfoResponse.ResponseData>

    suspend fun getSmbOptInProgress(): ExtraBaseResponse<GetSMBOptInProgressResponse.ResponseData?>

    suspend fun requestBasicInfoEdit(request: SMBBasicInfoEditRequest): ExtraBaseResponse<Unit>

    suspend fun requestServiceOptForm(request: SMBServiceOptFormRequest): ExtraBaseResponse<Unit>

    suspend fun requestSmbOptIn(request: SMBOptInRequest): ExtraBaseResponse<SMBOptInResponse.ResponseData>

    suspend fun updateDMStatus(request: UpdateDMStatusRequest): ExtraBaseResponse<UpdateDMStatusResponse.ResponseData>
}
