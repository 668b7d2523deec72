/*
 * Adds up the time between scope exits for each runnable config, keyed by its hash code as a
 * string. A config is flagged while that total is nonzero and within its startTime; evaluate only
 * reads these flags.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

object ItemTimeoutTracker : ScopeListener4 {
    var lastTime = 0L
    var elapsed = 0L
    val counters = ConcurrentHashMap<String, Long>()
    val stalledByKey = ConcurrentHashMap<String, Boolean>()

    override fun onScopeEnter(node: BlockConfigs) {}

    override fun onScopeExit(node: BlockConfigs) {
        // The first exit sees lastTime at 0 and adds nothing.
        elapsed = if (lastTime > 0) System.currentTimeMillis() - lastTime else 0
        lastTime = System.currentTimeMillis()
        for (config in node.runnableConfigs) {
            val elapsedSince = counters.getOrPut(config.hashCode().toString()) { 0 } + elapsed
            // For example, with startTime 500 and exits 200 ms apart, totals of 200 and 400 flag
            // the config, and 600 clears it and resets the counter.
            if (elapsedSince != 0L && elapsedSince <= config.startTime) {
                stalledByKey[config.hashCode().toString()] = true
                counters[config.hashCode().toString()] = elapsedSince 
            } else {
                stalledByKey[config.hashCode().toString()] = false
                counters[config.hashCode().toString()] = 0
            }
        }
    }

    override fun evaluate(node: BlockConfigs, tag: String, key: String): EvaluationResult3 {
        node.runnableConfigs.forEach { config ->
            if (stalledByKey[config.hashCode().toString()] == true) {
                // Returns code 2 with the first flagged config; otherwise code 0 with null.
                return EvaluationResult3(2, config)
            }
        }
        return EvaluationResult3(0, null)
    }
}
