package app.ui

import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletCashierPreloadTimeoutSetting
import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS283S0000000_6
import kotlin.jvm.internal.AFwS323S0000000_6

class CashierPreloadAction(
    private val schema: String,
    private val useCase: CashierPreloadUseCase,
    private val input: FECashierPreloadInput
) {
    fun execute() {
        MethodTrace.begin("FECashierPreloadUseCase@95f6.execute\$2")
        val config = SparkManagerInstance.defaultConfig

        val ob = SparkPreloadParams()
        ob.multiContainer = true
        ob.name = "live_wallet_recharge_v3_cashier"
        ob.capacity = 1
        ob.expiredTS = LiveWalletCashierPreloadTimeoutSetting.getValue()
        ob.priority = 1
        ob.concurrency = 1
        ob.cacheCount = 2
        ob.preloadCallback = AFwS283S0000000_6.`get$arr$`(22)
        ob.failureCallback = AFwS323S0000000_6.`get$arr$`(4)
        ob.urls = mutableListOf<String>()
        ob.urlPatterns = mutableListOf("*")
        ob.wildcardEnabled = true
        SparkManager.addPreloadConfig(ob, false)

        val context = ServiceContainer()
        SparkManager.preload(config, schema, "live_wallet_recharge_v3_cashier", context, null,
            true, null, 40)

        val timestamp = TimeProvider.now()
        (useCase.kevaLazy.value as Keva).storeLong(
            "live_wallet_cashier_preload_timestamp",
            timestamp
        )

        val isReplay = input.isReplay
        if (!isReplay) {
            val event = EventTracker.create("livesdk_wallet_cashier_v3_preload")
            event.with(timestamp, "timestamp")
            event.with(schema, "schema")
            EventReporter.track(event)

            TimingRecorder.record("live_recharge_v3_will_preload_cashier", null, System.currentTimeMillis(), false)
        }
        MethodTrace.end("FECashierPreloadUseCase@95f6.execute\$2")
    }
}
