/*
 * Sends the verification code and session id to request a phone change through one of two APIs
 * picked by a config flag, then stores the outcome in the view model's state, clearing isLoading
 * on every path, including when an exception is caught.
 */
package app.ui

import com.ss.android.ugc.aweme.component.phone.change.setting.PhoneSettingViewModel
import com.ss.android.ugc.aweme.foundation.network.PipoAccountApi
import unnamed.PipoPaRetrofitRefactorConfigSettings

/**
 * 咨询换绑（发送验证码）
 * @param verifyCode 验证码
 * @param sessionId 会话ID
 */
private suspend fun PhoneSettingViewModel.consultChangePhone(verifyCode: String, sessionId: String) {
    try {
        // Only an explicit true takes the new flow; false or null uses phoneApi instead, and a
        // null phoneApi leaves result null, so the failure branch runs.
        val result = if (PipoPaRetrofitRefactorConfigSettings.LIZ().useNewFlow == true) {
            // 新流程：使用新的 API 调用方式
            val pipoAccountApi = PipoAccountApi.createApi(settingData?.apiHost ?: "")
            pipoAccountApi.consultPhoneChange(
                token = PipoSessionHelper.getLegacyToken(scene = settingData?.scene ?: "") ?: "",
                encryptedMerchantId = PinEncryptor.encrypt(settingData?.scene ?: ""),
                verificationCode = verifyCode,
                sessionId = sessionId
            )
        } else {
            // 旧流程：使用原有的 API 调用方式
            phoneApi?.consultPhoneChange(
                verificationCode = verifyCode,
                sessionId = sessionId
            )
        }
        
        val response = result?.data
        if (result?.isSuccess() == true && response?.isSuccess() == true) {
            setState { copy(isLoading = false, consultResponse = response) }
        } else {
            // Error fields come from the inner data only when the outer result succeeded;
            // otherwise error and errorCode are both set to null.
            val errorContent = if (result?.isSuccess() == true) result.data.errorContent else null
            val errorCode = if (result?.isSuccess() == true) result.data.errorCode else null
            setState {
                copy(
                    isLoading = false,
                    error = errorContent,
                    errorCode = errorCode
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
