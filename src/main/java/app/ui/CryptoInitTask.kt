package app.ui

import Y.AObjectS394S0100000_33
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.pns.crypto2.CryptoInitializer
import com.bytedance.pns.crypto2.fallback.DeFallbackCrypto
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AFwS214S0000000_33

object CryptoInitTask : Runnable {

    override fun run() {
        TraceHelper.begin("CryptoInitTask@10a.runInner\$1")
        try {
            runCryptoInit()
        } catch (e: Throwable) {
            if (!ExceptionHandler.handle(e)) {
                throw e
            }
        }
        TraceHelper.end("CryptoInitTask@10a.runInner\$1")
    }

    @JvmStatic
    @Suppress("UNUSED_EXPRESSION")
    fun runCryptoInit() {
        if (CryptoFallbackSetting.ENABLED.value == true) {
            ServiceManager.get().getService(IAccountService::class.java).registerAccountListener(CryptoAccountListener)
            val usingGlobalRsaKeyForFallback = CryptoSettings.get().usingGlobalRsaKeyForFallback
            CryptoSettings.get()
            CryptoInitializer.SUCCESS_CODE
            DeFallbackCrypto.fallbackKeyChangedCallback = AObjectS394S0100000_33(9)
            DeFallbackCrypto.fallbackKeyProvider = AObjectS394S0100000_33(10)
            DeFallbackCrypto.usingGlobalRsaKey.set(usingGlobalRsaKeyForFallback)
        }
        if (CryptoNegotiationHelper.getNegotiationType() == "0") {
            if (SettingsManager.getInstance().getBooleanValue("crypto_negotiation_config", false)) {
                CryptoNegotiationHelper.startNegotiation()
            } else {
                AsyncTaskRunner.execute(AFwS214S0000000_33.`get$arr$`(483), true)
            }
        } else {
            AsyncTaskRunner.execute(CryptoNegotiationTask(), true)
        }
    }
}
