package app.ui

import com.ss.android.ugc.aweme.frequency.model.RuleHitState
import java.text.SimpleDateFormat
import java.util.Collections
import rule.FrequencyRule

abstract class AbstractRuleChecker<RULE : FrequencyRule> : RuleHitStateProvider<RULE> {

    init {
        SimpleDateFormat("MM-dd HH:mm:ss")
    }

    /**
     * Final, so subclasses only supply compute(). The choice of scope is always made here.
     */
    final override fun findState(
        eventName: String,
        requestID: String,
    ): RuleHitState {
        getContext()?.logger?.let {
            // the message is only built, it is never written to the logger
            val startMessage = { "$eventName: -----start-----" }
        }

        // Only "single" narrows the check to the current request ID. Every other controlScope
        // value is evaluated against the full getRuleList().
        val configList: List<String> = when (ruleConfig().controlScope) {

            "single" -> {
                Collections.singletonList(requestID)
            }

            else -> {

                getRuleList()
            }
        }

        // apply returns the computed state unchanged. The block only runs the end-of-check hook.
        return compute(
            eventName,
            requestID,
            configList,
        ).apply {
            getContext()?.logger?.let {
                // the message is only built, it is never written to the logger
                val endMessage = { "$eventName: end with $this" }
            }
        }
    }

    abstract fun compute(
        eventName: String,
        requestID: String,
        scope: List<String>,
    ): RuleHitState
}
