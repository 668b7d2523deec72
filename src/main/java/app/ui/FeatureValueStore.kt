/*
 * Caches string feature values by key and keeps, per key, a state holding an optional rule and a
 * resolved flag. Keys whose state reports active are read lazily from the reader: getValue reads
 * one on a miss, snapshot reads them all, and each read marks the state resolved. The dirty flag
 * says whether any state is still active and is rebuilt by recomputeDirty after reads. putValue
 * stores changed values and forwards them to the writer when the key's rule is enabled, throttled
 * by its interval.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

class FeatureValueStore {

    val values = ConcurrentHashMap<String, String>()
    val states = ConcurrentHashMap<String, ValueState>()
    var dirty = false

    companion object {
        const val initialVersion = 0
    }

    /**
     * Scans every state, so dirty ends true only if at least one reports active and can turn false
     * again.
     */
    fun recomputeDirty() {
        var active = false
        for ((_, state) in states) {
            if (state.isActive()) {
                active = true
            }
        }
        dirty = active
    }

    fun setRule(key: String, rule: FeatureRule?) {
        var state = states[key]
        if (state == null) {
            state = ValueState()
            states[key] = state
        }
        state.rule = rule
        if (state.isActive()) {
            dirty = true
        }
    }

    fun getValue(featureId: String?): String? {
        featureId ?: return null
        var value = values[featureId]
        // The reader is consulted only on a cache miss while dirty; its result is cached only if
        // the state was not yet resolved, but it is returned either way.
        if (value == null && dirty) {
            val state = states[featureId]
            if (state != null && state.isActive()) {
                value = (ValueReaderHolder.reader ?: DefaultValueReader).read(featureId)
                if (value != null && !state.resolved) {
                    values[featureId] = value
                }
                state.resolved = true
                recomputeDirty()
            }
        }
        return value
    }

    fun putValue(key: String?, value: String?): Boolean {
        if (key == null) return false
        // An identical value, including null on both sides, returns false with no change.
        if (values[key] == value) return false

        if (value == null) return false
        values[key] = value

        var state = states[key]
        if (state == null) {
            state = ValueState()
            state.resolved = true
            states[key] = state
        } else {
            if (!state.resolved) {
                state.resolved = true
                recomputeDirty()
            }
            val rule = state.rule
            // Example with intervalMs 1000: a put 400 ms after the last forward is stored but not
            // written; one at 1200 ms is written and resets lastFetchTime.
            if (rule != null && rule.enabled) {
                // Forward the value at most once per interval when the rule defines one
                if (rule.intervalMs <= 0L || state.lastFetchTime <= 0L ||
                    System.currentTimeMillis() - state.lastFetchTime >= rule.intervalMs
                ) {
                    state.lastFetchTime = System.currentTimeMillis()
                    val writer = ValueReaderHolder.reader ?: DefaultValueReader
                    writer.write(key, value)
                }
            }
        }
        return true
    }

    fun snapshot(): ConcurrentHashMap<String, String> {
        if (dirty) {
            if (DebugFlags.enabled) {
                System.currentTimeMillis()
            }

            for ((key, state) in states) {
                if (state.isActive()) {
                    val value = (ValueReaderHolder.reader ?: DefaultValueReader).read(key)
                    if (value != null && !state.resolved) {
                        values[key] = value
                    }
                    state.resolved = true
                }
            }
            recomputeDirty()
            if (DebugFlags.enabled) {
                System.currentTimeMillis()
            }
        }
        return values
    }

    fun putValueObject(value: Any?, key: String?) {
        putValue(key, value?.toString())
    }
}
