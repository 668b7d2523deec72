/*
 * Runs one RuleChecker as a chain step. It logs before and after, records any returned state in
 * hitHistory, and calls proceed only when the checker's first result is true; otherwise the chain
 * ends.
 */
package app.ui

class FrequencyCheckStep(val checker: RuleChecker) :
    Interceptor<FrequencyContext> {
    override fun intercept(r: InterceptorChain<FrequencyContext>) {
        val frequencyContext: FrequencyContext = r.interceptors
        val outRuleListener = frequencyContext.listener
        outRuleListener?.onRuleDone {
            checker.javaClass.name
        }
        val result = checker.check(frequencyContext)
        result.second?.let {
            frequencyContext.hitHistory.push(it)
        }
        outRuleListener?.onRuleDone {
            checker.javaClass.name + "->" + result.second
        }
        if (!result.first) return
        r.proceed()
    }
}
