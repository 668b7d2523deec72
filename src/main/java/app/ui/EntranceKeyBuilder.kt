/*
 * Builds and caches one error-code dispatcher for the payment cashier, then routes error-mapping
 * lookups and error-code flows through it. initSdk works out a merchant id, a merchant user id and
 * a locale string, and asks the pluggable IErrorCodeSdk for a dispatcher, which it stores in
 * pipoErrorDispatcher. initIfNeeded runs it while that field is null. When the SE-code setting is
 * on and pullData is false, it also starts a background job that may fetch the cashier to find a
 * pipo host, rebuilds the dispatcher and polls error data from that host. Each public entry point
 * calls initIfNeeded first and does nothing, or returns "", while the dispatcher is still null.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PaymentPipoErrorCodeActionSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsCashierEnableSeCodeSettings
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.appsetting.AppSettingDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.appsetting.IAppSettingDependencyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.errorsdk.IErrorCodeSdk
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object EntranceKeyBuilder {
    /**
     * Shared dispatcher; it stays null when the SDK service is absent, so every later initIfNeeded
     * call runs initSdk again and may start another background fetch.
     */
    @JvmField
    var pipoErrorDispatcher: PipoErrorDispatcher? = null
    /**
     * When true, initIfNeeded skips the background host fetch and error-data poll.
     */
    @JvmField
    var pullData = false
    /**
     * Local override that turns off isClientSeEnabled and isSnsCodeEnabled even when the remote
     * setting is on.
     */
    @JvmField
    var isSeDisabled =
        false


    @JvmStatic
    fun initSdk() {
        Logger.log("errorCodeSDK init SDK")
        // The merchant id comes from the cached cashier first, then from the settings value,
        // otherwise an empty string; the merchant user id has no settings fallback.
        val mid = CashierHolder.cashier?.merchantId ?: PaymentPipoErrorCodeActionSettings.value.merchantId ?: ""
        val muid = CashierHolder.cashier?.merchantUserId ?: ""
        // Any exception while resolving the two host services or reading the locale is reported
        // and replaced by "en".
        val country = try {
            val appSettingService: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                HostServiceManager.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                appSettingService = AppSettingDependencyService.createIAppSettingDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    elapsedRealtime,
                    1,
                    IAppSettingDependencyService::class.java.name,
                    appSettingService?.javaClass?.name,
                    appSettingService != null
                )
            } else {
                HostServiceManager.ensureInitialized()
                appSettingService = HostServiceManager.registry.getService(IAppSettingDependencyService::class.java)
            }
            // A null service fails this cast, and the catch below turns that into the "en"
            // fallback.
            val settingService = appSettingService as IAppSettingDependencyService
            val applicationService: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                HostServiceManager.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                applicationService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    applicationService?.javaClass?.name,
                    applicationService != null
                )
            } else {
                HostServiceManager.ensureInitialized()
                applicationService = HostServiceManager.registry.getService(IApplicationDependencyService::class.java)
            }
            settingService.getCurrentLocaleStr((applicationService as IApplicationDependencyService).getApplicationContext())
        } catch (e: Exception) {
            ErrorReporter.ensureNotReachHere(e)
            "en"
        }

        Logger.log("errorCodeSDK mid $mid muid $muid")
        val sdkService = pluggableSpi(IErrorCodeSdk::class.java)

        // The dispatcher is keyed by the fixed scene "tts_payin_cashier" plus country, mid and
        // muid; a missing SDK service stores null.
        val dispatcher = sdkService?.getDispatcher("tts_payin_cashier" , country ,mid , muid)
        pipoErrorDispatcher = dispatcher
    }

    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun initIfNeeded(){
        // initSdk can still leave the field null, in which case the next call repeats this whole
        // block.
        if(pipoErrorDispatcher == null){
            initSdk()

            // Example: setting on and pullData false gives needTo true; pullData true skips the
            // fetch whatever the setting says.
            val needTo = PipoTtsCashierEnableSeCodeSettings.get() && !pullData
            Logger.log("getErrorMapping useClientSE : ${isClientSeEnabled()} , pullData $pullData, needTo pull $needTo")

            if (needTo) {
                // Runs on the app-wide scope and a background dispatcher, so the caller returns
                // before the host is fetched or polled.
                EcommerceScope.appScope.launch(EcommerceDispatchers.background) {
                    Logger.log("errorCodeSDK trigger client fetch host ${CashierHolder.cashier?.pipoHost}")
                    try {
                        var host = CashierHolder.cashier?.pipoHost

                        // Fetch the cashier only when no pipo host is known yet
                        if (host.isNullOrEmpty()) {
                            // A cashier fetch for "order_submit" happens only when the cached
                            // cashier gives no usable host.
                            val payData = CashierHolder.fetchCashier(
                                "order_submit",
                                false
                            ) as PaymentData?


                            val cashier = payData?.cashier?.let {
                                // The fetched cashier data is re-parsed by Gson into a Cashier; a
                                // JSON parse error yields null instead of failing the job.
                                try {
                                    val gson = GsonProvider.gson()
                                    val serviceConfig = HostServiceManager.config()
                                    // Both branches build a Type for Cashier; the config flag only
                                    // chooses between Kotlin typeOf and a Gson TypeToken.
                                    gson.fromJson<Any>(
                                        it,
                                        if (serviceConfig != null && serviceConfig.useKotlinTypeOf) {
                                            typeOf<Cashier>().javaType
                                        } else {
                                            object : TypeToken<Cashier>() {}.type
                                        },
                                    ) as? Cashier
                                } catch (e: JsonParseException) {
                                    null
                                }
                            }


                            // This is assigned even when null, so a failed fetch clears the cached
                            // cashier.
                            CashierHolder.cashier = cashier

                            host = CashierHolder.cashier?.pipoHost
                        }

                        // Rebuilt so that the dispatcher uses the merchant ids of the cashier that
                        // was just stored.
                        initSdk()
                        Logger.log("errorCodeSDK trigger client fetch host $host")
                        // Polling needs a host; a null host after the fetch ends the job without
                        // polling.
                        host?.also {
                            pipoErrorDispatcher?.pollErrorData(it, ErrorSdkCallback())
                        }
                    } catch (e: Throwable) {
                        ErrorReporter.ensureNotReachHere(e)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun getErrorMapping(action: String?, key : String?): String {
        initIfNeeded()
        // A null action defaults to "order_submit" and a null key to ""; a missing dispatcher or
        // config gives "".
        return pipoErrorDispatcher?.getActionConfig(action ?: "order_submit" , key ?: "")?: ""
    }

    @JvmStatic
    fun launchErrorCode(context: Context?, action: String?, key : String?, orderId: String?,resultCallback: Function2<Int, Map<String, Any>,Unit>?) {
        initIfNeeded()
        if(context != null) {
            val otpVerifyContext = OtpVerifyContext(context, null)
            pipoErrorDispatcher?.launch(otpVerifyContext,action, key , orderId, PayCompletionCallback(resultCallback))
        }
    }

    @JvmStatic
    fun launchErrorCodeForResponse(context: Context?, key : String?,resultCallback: Function2<Int, Map<String, Any>,Unit>?) {
        // An activity, when one resolves, is passed as both context arguments; otherwise the plain
        // context goes with null; with neither, nothing is launched.
        val activity = ActivityResolver.tryResolveActivity(context)
        val otpVerifyContext = if(activity != null ) OtpVerifyContext(activity , activity)
            else if(context != null) OtpVerifyContext(context, null)
                else null
        Logger.log("ErrorCode launchErrorCodeForResponse $activity")
        initIfNeeded()
        otpVerifyContext?.let {
            pipoErrorDispatcher?.launchForResponse(it , key ,  ResultCallbackWrapper(resultCallback))
        }
    }

    @JvmStatic
    fun matchOrderScene(scene: String?) {
        when (scene) {
            "ordersubmit",
            "orderlist",
            "orderdetail" -> Unit
        }
    }

    /**
     * True only when the remote SE-code setting is on and isSeDisabled is false.
     */
    @JvmStatic
    fun isClientSeEnabled() = PipoTtsCashierEnableSeCodeSettings.get() && !(isSeDisabled)

    @JvmStatic
    fun isSnsCodeEnabled() : Boolean {
        // A null config falls back to DEFAULT and a null enableSns counts as false; for example,
        // SE on, not disabled and enableSns null gives false.
        return isClientSeEnabled()&&
                (SettingsManager.instance()
                    .getValue(
                        "pipo_tts_cashier_enable_se_code_config",
                        PipoTtsCashierEnableSeCodeSettings.ErrorCodeClientSE::class.java,
                        PipoTtsCashierEnableSeCodeSettings.DEFAULT
                    ) ?: PipoTtsCashierEnableSeCodeSettings.DEFAULT).enableSns ?: false  && !(isSeDisabled)
    }
}
