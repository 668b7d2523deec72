/*
 * Tracks ad exposure for one bindable source in two stages. onBind resolves a bound key and tells
 * observers. A matching sendEvent reports onSend and copies the bound key into pending, and
 * dispatchHide reports onHide and clears pending. unbind and release send a hide with a
 * "disappear_from" reason only when both keys are set, that is, when a send was never followed by
 * a hide. attach registers the instance by providerId in ExposureTracker5.providers, and release
 * removes it.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ams.di.MeasurementDependencyModules
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

class BindableMeasurement(private val bindableSource: BindableSource, private val measIdResolver: MeasIdResolver) :
    BaseBindableMeasurement<Aweme>(0), BindableLifecycle, MeasurementTracker {
    /**
     * Built from the source's adType and this class's simple name, passed with the source to
     * ScopeUtil.createScopedId; attach and release use it as the registry key.
     */
    override val providerId: String = ScopeUtil.createScopedId(
        bindableSource,
        "${bindableSource.adType}/${BindableMeasurement::class.java.simpleName}"
    )
    val eventType: String = bindableSource.eventType
    override val adType: String = bindableSource.adType

    /**
     * Set by onBind and cleared by unbind or shouldSkip; sendEvent, sendEventWithParams and
     * isTracked only act when the caller's key equals this one.
     */
    val boundMeasurable: AtomicReference<MeasurementKey?> = AtomicReference<MeasurementKey?>()
    /**
     * Non-null between a matching sendEvent and the next dispatchHide, so it marks an exposure
     * that has been reported as sent but not yet as hidden.
     */
    val pendingMeasurable: AtomicReference<MeasurementKey?> = AtomicReference<MeasurementKey?>()


    companion object {
        const val defaultCode = 0
    }

    override fun release() {
        AdDispatcher.logInfo(this, null) { "componentDestroy release ${providerId}" }
        // shouldSkip may clear both keys, and then neither the hide nor unbind runs; if either key
        // is null, unbind is not called here and observers get no onUnbound.
        if (boundKey() != null && pendingKey() != null) {
            pendingKey()?.let { key ->
                AdDispatcher.logDebug(this, null) { "componentDestroy releaseExposure" }
                if (!shouldSkip("componentDestroy")) {
                    dispatchHide(
                        key,
                        eventType,
                        mapOf("disappear_from" to "page_release").annotated()
                    )
                    // dispatchHide has just cleared pending, so unbind's own hide branch is not
                    // taken and it only sends onUnbound and clears the bound key.
                    unbind()
                }
            }
        }
        // Cleared only after the hide and unbound notifications above, so current observers still
        // receive them.
        observers.clear()
        ExposureTracker5.providers.remove(providerId)
    }

    fun attach() {
        bindableSource.bindable = this
        val providers = ExposureTracker5.providers
        // Only the presence of a map entry is checked, so an existing entry under this id is left
        // in place.
        if (providers[providerId] == null) {
            providers[providerId] = WeakReference(this)
        }
    }

    fun boundKey(): MeasurementKey? = boundMeasurable.get()

    fun pendingKey(): MeasurementKey? = pendingMeasurable.get()

    fun unbind() {
        // When this returns true, both keys are already cleared and no onUnbound is sent.
        if (shouldSkip("onUnBind")) return
        if (boundKey() != null && pendingKey() != null) {
            pendingKey()?.let { key ->
                AdDispatcher.logDebug(this, null) { "onUnBind releaseExposure" }
                dispatchHide(key, eventType, mapOf("disappear_from" to "page_unbind").annotated())
            }
        }

        boundKey()?.let { key ->
            observers.values.forEach {
                it.onUnbound(key, eventType, mapOf())
            }
        }

        boundMeasurable.set(null)
    }

    override fun onBind() {
        // Overwrites any earlier bound key; a null result clears it and notifies no observer.
        boundMeasurable.set(measIdResolver.resolveKey(bindableSource.player, eventType))
        boundKey()?.let { key ->
            observers.values.forEach {
                it.onBound(key, eventType, mapOf())
            }
        }
    }

    // General search keys are dropped instead of being reported
    fun shouldSkip(ctx: String): Boolean {
        // Only the pending key's type is checked, e.g. eventType "general_search" with a pending
        // GeneralSearchMeasId clears both keys and returns true.
        val pending = pendingKey()
        if (eventType == "general_search" && pending is GeneralSearchMeasId) {
            AdDispatcher.logDebug(this, null) { "${ctx} ${this} " }
            boundMeasurable.set(null)
            pendingMeasurable.set(null)
            return true
        }
        return false
    }

    override fun onReleaseStep() {
        unbind()
    }

    override fun getTrackValue(viewType: String, key: MeasurementKey?): String {
        // 分别用于判断当前是否在曝光该类型广告，或者是否是同一个 key
        val matchEventType = eventType == viewType
        // Uses equals, so a null key matches when nothing is bound.
        val matchMeasurableId = boundKey() == key

        return mapOf(
            "matchEventType" to matchEventType,
            "matchMeasurableId" to matchMeasurableId,
            "providerId" to providerId,
            "eventType" to eventType,
            "dynamicBondContext" to boundKey()?.creativeId,
            "exposeObservers" to observers.keys.map { it.creativeId }
        ).toString()
    }

    /**
     * For example, isTracked(eventType, null) returns true while no key is bound.
     */
    override fun isTracked(viewType: String, key: MeasurementKey?): Boolean {
        val matchEventType = eventType == viewType
        val matchMeasurableId = boundKey() == key

        return matchEventType && matchMeasurableId
    }

    override fun sendEvent(key: MeasurementKey?, event: String, trigger: Map<String, Any>) {
        // Observers get onSend before pending is set, and they see it only if both the event type
        // and the key match.
        if (event == eventType && boundKey() == key) {
            val debug = MeasurementDependencyModules.instance.settings.isDebug
            observers.values.forEach { it.onSend(key, event, trigger) }
            pendingMeasurable.set(boundKey())
        }
    }

    override fun sendEventWithParams(key: MeasurementKey?, event: String, trigger: Map<String, Any>) {
        if (event == eventType && boundKey() == key) {
            val debug = MeasurementDependencyModules.instance.settings.isDebug

            // Under the same match rule, this sends onHide instead of onSend, which also clears
            // pending.
            dispatchHide(key, event, trigger)
        }
    }

    fun dispatchHide(key: MeasurementKey?, event: String, trigger: Map<String, Any>) {
        // No match check here: every caller's hide reaches all observers and clears pending
        // unconditionally.
        observers.values.forEach { it.onHide(key, event, trigger) }
        pendingMeasurable.set(null)
    }

}
