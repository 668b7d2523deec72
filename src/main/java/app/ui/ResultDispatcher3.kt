package app.ui

import Y.ARunnableS112S0100000_27
import Y.ARunnableS93S0200000_27

import android.app.Activity
import android.os.Bundle

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.IMandatoryLoginService
import com.ss.android.ugc.aweme.account.agegate.customdataforsdk.TTKRegistrationBaseFragment
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityViewModel
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailBindSheetFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneBindSheetFragment
import com.ss.android.ugc.aweme.bullet.bridge.common.LoginMethod
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.plugin.IPluginService

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS217S0000000_1

/*
 * Result callback shared by several screens; kind picks the handler,
 * target and argument are the objects that handler works on.
 */
class ResultDispatcher3(
    @JvmField var target: Any?,
    @JvmField var argument: Any?,
    @JvmField val kind: Int
) : ResultListener10 {

    override fun onResult(requestCode: Int, resultCode: Int, data: Any?) {
        when (kind) {
            0 -> onResult0(requestCode, resultCode, data)
            1 -> onResult1(requestCode, resultCode, data)
            2 -> onResult2(requestCode, resultCode, data)
            3 -> onResult3(requestCode, resultCode, data)
            4 -> onResult4(requestCode, resultCode, data)
            5 -> onResult5(requestCode, resultCode, data)
            6 -> onResult6(requestCode, resultCode, data)
            7 -> onResult7(requestCode, resultCode, data)
            8 -> onResult8(requestCode, resultCode, data)
            9 -> onResult9(requestCode, resultCode, data)
            10 -> onResult10(requestCode, resultCode, data)
            11 -> onResult11(requestCode, resultCode, data)
            12 -> onResult12(requestCode, resultCode, data)
            13 -> onResult13(requestCode, resultCode, data)
            14 -> onResult14(requestCode, resultCode, data)
            15 -> onResult15(requestCode, resultCode, data)
            16 -> onResult16(requestCode, resultCode, data)
            17 -> onResult17(requestCode, resultCode, data)
            18 -> onResult18(requestCode, resultCode, data)
            else -> {}
        }
    }

    fun onResult0(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as TwoStepVerificationActivityViewModel

        if (resultCode == 1) {
            if (data is Bundle) {
                data.getInt("error_code").let {
                    if (it != 0) {
                        TwoStepVerificationActivityViewModel.reportResult(self, it, null, 6)
                        return
                    }
                }
            }
            val channelStates = self.channelStates as LinkedHashMap<VerifyChannel2, ChannelState3>
            val value = channelStates[VerifyChannel2.TOTP]
            channelStates[VerifyChannel2.TOTP] = if (value != null) {
                ChannelState3.copyWith(value, true, false, null, false, false, 62)
            } else {
                ChannelState3(true, false, VerifyChannel2.TOTP, null, false, false, 58)
            }
            (argument as Function1<Any?, Any?>).invoke(null)
        } else {
            TwoStepVerificationActivityViewModel.reportResult(self, 0, null, 6)
        }
    }

    fun onResult1(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as TwoStepVerificationActivityViewModel

        if (resultCode == 1) {
            if (data is Bundle) {
                data.getInt("error_code").let {
                    if (it != 0) {
                        TwoStepVerificationActivityViewModel.reportResult(self, it, null, 6)
                        return
                    }
                }
            }
            val channelStates = self.channelStates as LinkedHashMap<VerifyChannel2, ChannelState3>
            val value = channelStates[VerifyChannel2.TOTP]
            channelStates[VerifyChannel2.TOTP] = if (value != null) {
                ChannelState3.copyWith(value, true, false, null, false, false, 62)
            } else {
                ChannelState3(true, false, VerifyChannel2.TOTP, null, false, false, 58)
            }
            (argument as Function1<Any?, Any?>).invoke(null)
        } else {
            TwoStepVerificationActivityViewModel.reportResult(self, 0, null, 6)
        }
    }

    fun onResult2(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as TwoStepVerificationActivityViewModel

        if (resultCode == 1) {
            val channelStates = self.channelStates as LinkedHashMap<VerifyChannel2, ChannelState3>
            val value = channelStates[VerifyChannel2.TOTP]
            channelStates[VerifyChannel2.TOTP] = if (value != null) {
                ChannelState3.copyWith(value, true, false, null, false, false, 62)
            } else {
                ChannelState3(true, false, VerifyChannel2.TOTP, null, false, false, 58)
            }
            (argument as Function1<Any?, Any?>).invoke((data as? Bundle)?.getString("ticket") ?: "")
        } else {
            TwoStepVerificationActivityViewModel.reportResult(self, 0, null, 6)
        }
    }

    fun onResult3(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as TwoStepVerificationActivityViewModel
        if (resultCode == 1) {
            VerifyTracker.logVerifyResult(self.getEnterFrom(), self.getEnterMethod(), "password", true)
            (argument as Function1<Any?, Any?>).invoke(VerifiedWay((data as? Bundle)?.getString("ticket") ?: "", "pwd_verify"))
        } else {
            VerifyTracker.logVerifyResult(self.getEnterFrom(), self.getEnterMethod(), "password", false)
            TwoStepVerificationActivityViewModel.reportResult(self, 0, null, 6)
        }
    }

    fun onResult4(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as TwoStepVerificationActivityViewModel
        if (resultCode == 1) {
            VerifyTracker.logVerifyResult(self.getEnterFrom(), self.getEnterMethod(), "sms", true)
            (argument as Function1<Any?, Any?>).invoke(VerifiedWay((data as? Bundle)?.getString("ticket") ?: "", "mobile_sms_verify"))
        } else {
            VerifyTracker.logVerifyResult(self.getEnterFrom(), self.getEnterMethod(), "sms", false)
            TwoStepVerificationActivityViewModel.reportResult(self, 0, null, 6)
        }
    }

    fun onResult5(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as TwoStepVerificationActivityViewModel
        if (resultCode == 1) {
            VerifyTracker.logVerifyResult(self.getEnterFrom(), self.getEnterMethod(), "sms", true)
            (argument as Function1<Any?, Any?>).invoke(VerifiedWay((data as? Bundle)?.getString("ticket") ?: "", "mobile_sms_verify"))
        } else {
            VerifyTracker.logVerifyResult(self.getEnterFrom(), self.getEnterMethod(), "sms", false)
            TwoStepVerificationActivityViewModel.reportResult(self, 0, null, 6)
        }
    }

    fun onResult6(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as TwoStepVerificationActivityViewModel
        if (resultCode == 1) {
            VerifyTracker.logVerifyResult(self.getEnterFrom(), self.getEnterMethod(), "email", true)
            (argument as Function1<Any?, Any?>).invoke(VerifiedWay((data as? Bundle)?.getString("ticket") ?: "", "email_verify"))
        } else {
            VerifyTracker.logVerifyResult(self.getEnterFrom(), self.getEnterMethod(), "email", false)
            TwoStepVerificationActivityViewModel.reportResult(self, 0, null, 6)
        }
    }

    fun onResult7(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as TwoStepVerificationActivityViewModel
        if (resultCode == 1) {
            VerifyTracker.logVerifyResult(self.getEnterFrom(), self.getEnterMethod(), "email", true)
            (argument as Function1<Any?, Any?>).invoke(VerifiedWay((data as? Bundle)?.getString("ticket") ?: "", "email_verify"))
        } else {
            VerifyTracker.logVerifyResult(self.getEnterFrom(), self.getEnterMethod(), "email", false)
            TwoStepVerificationActivityViewModel.reportResult(self, 0, null, 6)
        }
    }

    fun onResult8(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as HostActivity
        if (resultCode == 1) {
            self.runOnUiThread(ARunnableS93S0200000_27(argument as EmailBindSheetFragment, data, 21))
        }
    }

    fun onResult9(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as LoginMethod
        if (requestCode == 1) {
            if (resultCode == 1) {
                self.loginSuccessCallback(argument as JsonResultCallback)
            } else {
                self.loginCancelCallback(argument as JsonResultCallback)
            }
            return
        }
    }

    fun onResult10(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as LoginMethod
        if (requestCode == 1) {
            if (resultCode == 1) {
                self.loginSuccessCallback(argument as JsonResultCallback)
            } else {
                self.loginCancelCallback(argument as JsonResultCallback)
            }
            return
        }
    }

    fun onResult11(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as ShareOpenPlatformMethod
        if (requestCode == 1 && resultCode == 1) {
            self.share(argument as ShareOpenPlatformParams)
        }
    }

    fun onResult12(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as com.ss.android.ugc.aweme.fe.method.LoginMethod
        if (requestCode == 1) {
            if (resultCode == 1) {
                self.onLoginSuccess(argument as BridgeCallback)
            } else {
                self.onLoginCancel(argument as BridgeCallback)
            }
        }
    }

    fun onResult13(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as com.ss.android.ugc.aweme.fe.method.LoginMethod
        if (requestCode == 1) {
            if (resultCode == 1) {
                self.onLoginSuccess(argument as BridgeCallback)
            } else {
                self.onLoginCancel(argument as BridgeCallback)
            }
        }
    }

    fun onResult14(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as CompletionBlock<XBaseResultModel>
        val it = argument as BridgeContextHolder
        BridgeCompletion.onSuccess(
            self,
            ModelFactory.create(BridgeResultModelType::class.java, it.IBridgeSdkContext?.containerID) as XBaseResultModel
        )
    }

    fun onResult15(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as TTKRegistrationBaseFragment
        if (requestCode == 1 && resultCode == 1) {
            val arguments = self.arguments
            val isContainerFragment = arguments?.getBoolean("is_container_fragment", false) ?: false
            if (!isContainerFragment) {
                (argument as Activity).finish()
            }
        }
    }

    fun onResult16(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as HostActivity
        if ((requestCode == 7 || requestCode == 20) && resultCode == 1) {
            self.runOnUiThread(ARunnableS112S0100000_27(argument as PhoneBindSheetFragment, 159))
        }
    }

    fun onResult17(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as IMandatoryLoginService
        Logger28.info("LoginComponent", StringBuilder().apply {
            append("showMandatoryLoginPage result action:")
            append(requestCode)
        }.toString())
        if (requestCode != 1) {
            return
        }
        if (resultCode == 2) {
            self.skipLoginForTest()
        } else if (resultCode != 1 && resultCode != 2 && resultCode != 4) {
            return
        }
        if (MandatoryLoginConfig.isEnabled()) {
            pluggableSpi(IPluginService::class.java)?.prefetchABSettings(AFwS217S0000000_1.`get$arr$`(80))
        }
        if (resultCode == 1) {
            BackupReporter.instance.report(ParamsBuilder(), JourneyEventType.NUJ_LOGIN_SUCCESS.getValue())
        }
        (argument as LoginPageController).onLoginFinished()
    }

    fun onResult18(requestCode: Int, resultCode: Int, data: Any?) {
        val self = target as ShareOpenPlatformMethodV2
        if (requestCode == 1 && resultCode == 1) {
            self.share(argument as ShareOpenPlatformParamsV2)
        }
    }
}
