/*
 * Keeps retake-flow state in value holders and reports events as its own EventReporter. logEvent
 * forwards string params to EventTracker. logEventWithValue writes to the trace logger under a
 * stamp that is created once and then kept in status, so later calls share it until setStatus
 * replaces it.
 */
package app.ui

import com.bytedance.aigc.proto.Level
import java.util.UUID

class RetakeRecordStore(
    override val diContainer: DiContainer,
) : BaseComponent(), DiContainerOwner, EventReporter {

    private val _retakeCount: ValueHolder<Int> = ValueHolders.of(0)
    override val retakeCount: ValueState<Int> = _retakeCount

    private val _status: ValueHolder<String?> = ValueHolders.of(null)
    override val status: ValueState<String?> = _status

    private val _currentEvent = ValueHolders.of<String?>(null)

    private val apiComponent: EventReporter = this

    fun getComponent(): EventReporter = apiComponent

    override fun getApiComponent(): ApiComponent = apiComponent

    override fun setStatus(status: String?) {
        _status.value = status
    }

    override fun logEvent(eventName: String, params: Map<String, String?>) {
        val eventParams = EventParams()
        for ((key, value) in params) {
            eventParams.putString(key, value)
        }
        EventTracker.track(eventName, eventParams.map)
        _currentEvent.value = eventName
    }

    override fun flush() {
        // Each call adds one, so after two calls the next trace carries retake_count "2".
        _retakeCount.value += 1
    }

    override fun logEventWithValue(eventName: String, params: Map<String, String?>, value: String?) {
        // With status null, a random UUID becomes the stamp and is stored; with status set, that
        // value is reused unchanged.
        var stamp = _status.value
        if (stamp == null) {
            stamp = UUID.randomUUID().toString()
        }
        if (_status.value == null) {
            _status.value = stamp
        }
        _currentEvent.value = eventName
        val retakeCountStr = _retakeCount.value.toString()
        // retake_count is added before the caller params, so a caller key of the same name
        // replaces it.
        val traceParams = mutableMapOf<String, String?>("retake_count" to retakeCountStr)
        traceParams.putAll(params)
        AIKitTraceLogger.logError(
            level = Level.INFO,
            stamp = stamp,
            sceneConfig = AigcSceneConfigs.sceneConfig,
            event = AIKitTraceEvent.withEventName(AiKitTraceKeys.RETAKE, eventName),
            message = { it.extraParams(traceParams) },
        )
    }

    companion object
}
