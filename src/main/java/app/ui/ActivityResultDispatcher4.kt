package app.ui

import android.app.Activity
import android.content.Intent
import com.bytedance.router.OnActivityResultCallback
import com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivity
import com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS262S0000000_27
import org.json.JSONObject

/**
 * OnActivityResultCallback 的分发代理。
 * 封装 onActivityResult，持有触发 onActivityResult 后需要调用方法的对象。
 *
 * @see I18nSignUpActivity
 * @see SignupPhoneViewHolder
 * @see BirthdayCallbackHolder
 * @see ReactivateState
 * @see PasskeyManagementViewModel
 * @see ShareCallbackHolder
 */
class ActivityResultDispatcher4(
    @JvmField
    var target: Any?,
    @JvmField
    val kind: Int
) : OnActivityResultCallback {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (kind) {
            0 -> onActivityResultI18nSignUp(requestCode, resultCode, data)
            1 -> onActivityResultGsmaFailed(requestCode, resultCode, data)
            2 -> onActivityResultCallback(requestCode, resultCode, data)
            3 -> onActivityResultBirthday(requestCode, resultCode, data)
            4 -> onActivityResultReactivate(requestCode, resultCode, data)
            5 -> onActivityResultPasskey(requestCode, resultCode, data)
            6 -> onActivityResultShare(requestCode, resultCode, data)
        }
    }

    private fun onActivityResultI18nSignUp(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = target as Activity?
        if (activity is I18nSignUpActivity) {
            val i18nActivity = activity as I18nSignUpActivity
            if (i18nActivity != null) {
                val pnsPageId = I18nSignUpActivity._pnsPageId
                if (FeatureGateSigma.isEnabled()) {
                    if (resultCode == -1 && data?.getBooleanExtra("extra_jump_to_signup", false) == true) {
                        val loginTabFragment = i18nActivity.getLoginTabFragment()
                        if (loginTabFragment != null) {
                            loginTabFragment.contentState.reportScene("signup")
                        }
                    }
                }
            }
        }
    }

    private fun onActivityResultGsmaFailed(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1846 && resultCode == 102) {
            (target as SignupPhoneViewHolder).onGsmaFailed("auth_check_code_fail")
        }
    }

    private fun onActivityResultCallback(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1846 && resultCode == 102) {
            (target as Function0<*>).invoke()
        }
    }

    private fun onActivityResultBirthday(requestCode: Int, resultCode: Int, data: Intent?) {
        val holder = target as BirthdayCallbackHolder
        if (requestCode != 998) {
            return
        }
        val cb = holder.callback ?: return
        when (resultCode) {
            -1 -> {
                var birthday: String? = null
                try {
                    birthday = data?.getStringExtra("birthday")
                } catch (e: Exception) {
                    // ignored
                }
                val wrapper = cb as BirthdayCallbackWrapper
                wrapper.resultHandler?.onBirthdayResult(1, wrapper.payload, birthday)
            }
            0 -> {
                val wrapper = cb as BirthdayCallbackWrapper
                if (wrapper.resultHandler != null) {
                    wrapper.resultHandler.onBirthdayResult(0, wrapper.payload, null)
                }
            }
            else -> {
                Exception()
                val wrapper = cb as BirthdayCallbackWrapper
                if (wrapper.resultHandler != null) {
                    wrapper.resultHandler.onBirthdayResult(-1, wrapper.payload, null)
                }
            }
        }
    }

    private fun onActivityResultReactivate(requestCode: Int, resultCode: Int, data: Intent?) {
        val state = target as ReactivateState
        if (requestCode != state.reactivateRequestCode || resultCode != 0 || data == null) {
            return
        }
        runCatching {
            val resultStr = try { data.getStringExtra("result") } catch (e: Exception) { null }
            val resultObj = if (resultStr != null) JSONObject(resultStr) else null
            val dataStr = try { data.getStringExtra("data") } catch (e: Exception) { null }
            val dataObj = if (dataStr != null) JSONObject(dataStr) else null
            val exitResult = ResultParser.parse(resultObj, dataObj)
            LoginHelper2.finishReactivate(
                state.fragment,
                state.flowHost,
                state.verifyStep,
                state.nextPageType,
                null,
                exitResult
            )
            val reason = when (state.reactivateRequestCode) {
                1075 -> "1"
                1430 -> "2"
                else -> ""
            }
            EventTracker43.trackEventAll("reactivate_login_success", PairMaps.of(Pair("reason", reason)))
        }
    }

    private fun onActivityResultPasskey(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == -1) {
            (target as PasskeyManagementViewModel).setState(AFwS262S0000000_27.`get$arr$`(440))
        }
    }

    private fun onActivityResultShare(requestCode: Int, resultCode: Int, data: Intent?) {
        val holder = target as ShareCallbackHolder
        if (requestCode != 10086) {
            return
        }
        when (resultCode) {
            -1 -> {
                val callback = holder.callback
                if (callback != null) {
                    val wrapper = callback as ShareCallbackWrapper
                    wrapper.resultHandler.onShareResult(-1, wrapper.payload)
                }
            }
            0 -> {
                val callback = holder.callback
                if (callback != null) {
                    val wrapper = callback as ShareCallbackWrapper
                    wrapper.resultHandler.onShareResult(0, wrapper.payload)
                }
            }
        }
    }
}
