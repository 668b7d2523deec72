/*
 * Fetches the phone-change settings; on success it rebuilds phoneApi around the returned session
 * id, stores the response in state, records pageStartTime and logs a page-show event. A failure or
 * exception clears isLoading and sets an error, which is null when the outer result itself failed.
 */
package app.ui

import com.ss.android.ugc.aweme.component.phone.PhoneApi
import com.ss.android.ugc.aweme.component.phone.change.setting.PhoneSettingViewModel
import com.ss.android.ugc.aweme.foundation.network.PipoAccountApi
import unnamed.PipoPaRetrofitRefactorConfigSettings

/**
 * 请求手机号换绑设置信息
 */
private suspend fun PhoneSettingViewModel.requestSettings() {
    try {
        val result = if (PipoPaRetrofitRefactorConfigSettings.LIZ().useNewFlow == true) {
            // 新流程：使用新的 API 调用方式
            val phoneChangeApi = PipoAccountApi.createApi(settingData?.apiHost ?: "")
            phoneChangeApi.getPhoneChangeSettings(
                token = settingData?.token ?: "",
                encryptedMerchantId = PinEncryptor.encrypt(settingData?.scene ?: "")
            )
        } else {
            // 旧流程：使用原有的 API 调用方式
            phoneApi?.getPhoneChangeSettings(token = settingData?.token ?: "")
        }
        val response = result?.data
        // Both the outer result and its inner data must report success; a null phoneApi in the old
        // flow gives a null result and lands in the else branch.
        if (result?.isSuccess() == true && response?.isSuccess() == true) {
            //根据 settings 接口的返回参数更新 PhoneApi
            phoneApi = PhoneApi.createPhoneApi(
                settingData?.apiHost ?: "",
                response.data.sessionId,
                settingData?.scene ?: ""
            )
            val maskedPhone = response.data.maskedMobileNo
            // A null or empty masked number shows a retry message but leaves isLoading unchanged,
            // and the timing and show event below still run.
            if (maskedPhone.isNullOrEmpty()) {
                setState { copy(error = getString(R.string.refresh_tip_retry)) }
            } else {
                setState {
                    copy(
                        isLoading = false,
                        settingData = response
                    )
                }
            }
            // 记录页面开始时间
            pageStartTime = System.currentTimeMillis()
            // 埋点：手机号设置页面展示
            BnplEventLogger.reportEvent("fp_sdk_phone_number_page_show", buildCommonParams())
        } else {
            setState {
                copy(
                    isLoading = false,
                    error = if (result?.isSuccess() == true) result.data?.errorContent else null
                )
            }
        }
    } catch (e: Exception) {
        setState {
            copy(
                isLoading = false,
                error = e.message
            )
        }
    }
}
