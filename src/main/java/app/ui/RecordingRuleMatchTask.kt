/*
 * Tests one recorded request against the current rules for its method on the task executor and
 * logs the first hit with its position and elapsed time. run wraps matchRule in trace markers and
 * rethrows only the exceptions that the filter does not ignore.
 */
package app.ui

import kotlin.text.Regex

class RecordingRuleMatchTask(private val request: RecordingRequest, private val provider: SspResultProvider) :
    Runnable {

    override fun run() {
        TraceLogger.begin("RecordingRuleMatchTask@cd37.run")
        try {
            matchRule()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("RecordingRuleMatchTask@cd37.run")
    }

    fun matchRule() {
        val startTime = System.currentTimeMillis()
        val rules =
            provider.buildResult(request.adWebModel, request.mediaUrl) ?: return
        val evaluatedUrl = request.url
        var matchIndex = 0
        // List selection here compares the method exactly, so a lowercase "get" falls to
        // otherRules.
        val rules1 = when (request.method) {
            "GET" -> rules.getRules
            "POST" -> rules.postRules
            else -> rules.otherRules
        }

        for (rule in rules1) {
            val regex = rule.regex
            val ruleType = rule.type
            val ruleId = rule.name
            // Rules with an empty regex or a type other than the method are skipped without
            // counting, so matchIndex is the 1-based position among tested rules: for skipped, A,
            // B with B matching, index 2 is logged.
            if (regex.isNullOrEmpty() || StringUtils6.equalsIgnoreCase(ruleType, request.method).not()) {
                continue
            }
            matchIndex++
            val matched = Regex(regex).containsMatchIn(evaluatedUrl)
            if (matched) {
                val matchTime = System.currentTimeMillis()

                RecordingHitLogger.log(
                    ruleId,
                    regex,
                    rules.scene,
                    matchIndex,
                    matchTime - startTime,
                    request
                )
                return
            }
        }
    }
}
