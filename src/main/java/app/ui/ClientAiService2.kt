/*
 * Contract for a client-side AI service: it takes app events and touch input, sets up the Pitaya
 * and CEP cores, registers CEP callbacks and global functions, and drives the smart HAR prediction
 * cycle with its listener, data source, status and last result.
 */
package app.ui

import android.view.MotionEvent
import com.tiktok.strategycenter.TTMStrategyCenter
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17
import kotlin.jvm.internal.AwS613S0100000_17
import org.json.JSONObject

interface ClientAiService2 {
    fun isDeviceTierSupported(): Boolean

    fun onEvent(eventName: String, params: JSONObject?)

    fun initPitaya(callback: StrategyFetchTask)

    fun getCepBridge(): CepBridge?

    fun onTouchEvent(event: MotionEvent)

    fun getLastStatus(): Int

    fun getLastResult(): Map<String, Float>

    /**
     * Takes separate success, error and timeout handlers for one callbackKey under eventName.
     */
    fun registerCallback(
        eventName: String,
        callbackKey: String,
        successFn: AwS579S0100000_17,
        errorFn: AwS544S0100000_17,
        timeoutFn: AwS613S0100000_17
    )

    fun registerGlobalFunction(
        functionName: String,
        executeFn: AwS579S0100000_17
    )

    fun removePredictListener()

    fun getDataCollector(): DataCollector

    fun setPredictListener(listener: PredictListener?)

    fun warmUp()

    fun onAppLogEvent(event: String, params: JSONObject?)

    fun isSmartHarEnabled(): Boolean

    /**
     * Returns a Boolean so callers can tell whether the data source was accepted.
     */
    fun setDataSource(dataSource: ClientAiDataSource?): Boolean

    fun checkAndInit()

    fun triggerPredict(): Boolean

    fun shutdown()

    fun flushEvents()

    fun startSmartHar()

    fun stopPredict()

    fun getStrategyCenter(): TTMStrategyCenter

    fun getCoreHandle(): CoreHandle
}
