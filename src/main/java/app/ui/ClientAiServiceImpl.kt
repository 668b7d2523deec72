package app.ui

import android.view.MotionEvent
import com.bytedance.android.live.ai.api.cep.`LiveCepManager$registerCallback$callback$1`
import com.bytedance.android.live.ai.api.cep.`LiveCepManager$registerGlobalFunction$function$1`
import com.bytedance.pitaya.api.IPitayaCore
import com.bytedance.pitaya.api.PitayaCoreFactory
import com.bytedance.pitaya.api.bean.PTYCepCallbackMode
import com.bytedance.pitaya.api.feature.FeatureCoreFactory
import com.tiktok.strategycenter.TTMStrategyCenter
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.withLock
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17
import kotlin.jvm.internal.AwS613S0100000_17
import org.json.JSONObject

object ClientAiServiceImpl : ClientAiService2 {

    val dataCollectorLazy: LazyValue<*> = LazyFactory.create(AFwS201S0000000_23.`get$arr$`(102))

    override fun isDeviceTierSupported(): Boolean = DeviceTierProvider.isSupported()

    override fun onEvent(event: String, data: JSONObject?) {
        CepRegistry.bridge?.onEvent(event, data)
    }

    override fun initPitaya(callback: StrategyFetchTask) {
        val appId = AppContextHolder.appId.toString()
        val coreRef = ValueBox<IPitayaCore>()
        coreRef.element = PitayaCoreFactory.getCore(appId)
        val featureCore = FeatureCoreFactory.getFeatureCore(appId)

        if (coreRef.element!!.isReady) {
            callback.deliver(CoreHandle(coreRef.element!!, featureCore))
        } else {
            PitayaManager.waitFor("HostClientAiService#pitayaCore", PitayaInitCallback(callback, coreRef, featureCore))
        }
    }

    override fun getCepBridge(): CepBridge? {
        val installed = PitayaManager.waitFor("HostClientAiService", null)
        if (!installed) return null
        val appId = AppContextHolder.appId.toString()
        return FeatureCoreFactory.getFeatureCore(appId)?.getCepCore()
    }

    override fun onTouchEvent(event: MotionEvent) {
        SmartHarHolder.source
        SmartHarEngineHolder.engine.onTouch(event)
    }

    override fun getLastStatus(): Int = SmartHarStatusProvider.smartHarService.getLastStatus()

    override fun getLastResult(): Map<String, Float> = SmartHarStatusProvider.smartHarService.getLastResult()

    override fun getDataCollector(): DataCollector {
        return dataCollectorLazy.value as DataCollector
    }

    override fun registerCallback(
        event: String,
        key: String,
        success: AwS579S0100000_17,
        error: AwS544S0100000_17,
        timeout: AwS613S0100000_17
    ) {
        val handler = `LiveCepManager$registerCallback$callback$1`(success, error, timeout)
        CepRegistry.lock.withLock {
            if (CepRegistry.bridge != null) {
                CepRegistry.bridge?.registerCallback(
                    event, key, handler,
                    PTYCepCallbackMode.SUCCESS_AND_ERROR
                )
            } else {
                // The CEP core is not ready yet, so keep the callback until it is
                val map = CepRegistry.callbackMap
                if (!map.containsKey(event)) {
                    synchronized(map) {
                        if (!map.containsKey(event)) {
                            map[event] = ConcurrentHashMap()
                        }
                    }
                }
                val sub = map[event]
                sub?.put(key, handler)
            }
        }
    }

    override fun registerGlobalFunction(name: String, function: AwS579S0100000_17) {
        val handler = `LiveCepManager$registerGlobalFunction$function$1`(function)
        CepRegistry.lock.withLock {
            if (CepRegistry.bridge != null) {
                CepRegistry.bridge?.registerFunction(name, handler)
            } else {
                CepRegistry.functionsByName[name] = handler
            }
        }
    }

    override fun removePredictListener() {
        val holder = PredictListenerHolder
        PredictListenerHolder.listener = null
        SmartHarStatusProvider.smartHarService.removePredictListener(holder)
    }

    override fun setPredictListener(listener: PredictListener?) {
        if (listener == null) return
        val holder = PredictListenerHolder
        PredictListenerHolder.listener = listener
        SmartHarStatusProvider.smartHarService.addPredictListener(holder)
    }

    override fun warmUp() {
    }

    override fun onAppLogEvent(event: String, data: JSONObject?) {
        val json = ViewUtils.toJsonString(data)
        PitayaManager.getBundle()?.onAppLogEvent(event, json)
    }

    override fun isSmartHarEnabled(): Boolean = SmartHarStatusProvider.smartHarService.enable()

    override fun setDataSource(source: ClientAiDataSource?): Boolean {
        if (source == null) return false
        SmartHarHolder.source = source
        return SmartHarHolder.controller.bindSource(SmartHarHolder.controllerKey)
    }

    override fun checkAndInit() {
        SmartHarStatusProvider.smartHarService.checkAndInit()
    }

    override fun triggerPredict(): Boolean {
        val service = SmartHarStatusProvider.smartHarService
        return service.triggerSmartHarPredict(AppContextHolder.appId.toString(), true)
    }

    override fun shutdown() {
        SmartHarHolder.source
        SmartHarEngineHolder.engine.shutdown()
    }

    override fun flushEvents() {
    }

    override fun startSmartHar() {
        SmartHarHolder.source
        val engine = SmartHarEngineHolder.engine
        engine.initialize()
        engine.runPredictCycle()
    }

    override fun stopPredict() {
        SmartHarHolder.source
        SmartHarEngineHolder.engine.shutdown()
    }

    override fun getStrategyCenter(): TTMStrategyCenter = TTMStrategyCenter.getInstance()

    override fun getCoreHandle(): CoreHandle {
        val appId = AppContextHolder.appId.toString()
        return CoreHandle(
            PitayaCoreFactory.getCore(appId),
            FeatureCoreFactory.getFeatureCore(appId)
        )
    }
}
