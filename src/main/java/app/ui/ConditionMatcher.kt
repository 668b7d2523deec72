/*
 * Decides whether an event's parameters satisfy a map of keyed conditions combined under an AND or
 * OR rule. matchParams walks the entries in the map's iteration order, evaluates each condition's
 * operator against the event value for that key, and returns as soon as the outcome is settled.
 */
package app.ui

import com.bytedance.geckox.settings.model.Condition
import com.bytedance.geckox.settings.model.MultiParamsRule
import com.bytedance.geckox.settings.model.Operator

object ConditionMatcher {

    const val DEFAULT_FLAG = 0

    fun matchParams(map: Map<String, Condition>, event: Map<String, Any?>, mRule: MultiParamsRule?): Boolean {
        // A null rule falls back to AND, so every entry must pass.
        val rule = mRule ?: MultiParamsRule.MATCH_AND
        for ((index, entry) in map.entries.withIndex()) {
            val eventKey = entry.key
            val condition = entry.value
            // A missing or null event value counts as a failed condition
            if (event[eventKey] == null) {
                // Under OR a missing key is skipped rather than ending the match.
                if (rule == MultiParamsRule.MATCH_AND) {
                    return false
                }
                continue
            }

            val eventValue = event[eventKey]

            GeckoLogger.debug(
                "GeckoNG",
                "paramMatch, eventKey:$eventKey, condition.t:" +
                        "${condition.t}, eventValue:$eventValue, condition.v:" +
                        "${condition.v}",
            )

            // Type checks gate every operator, so a Long or Double event value fails the numeric
            // comparisons, and a null intValue or list yields false rather than throwing.
            val result = when (condition.o) {
                // Compares textual forms, so condition value "5" matches both an Int 5 and a
                // String "5" event value.
                Operator.EQ -> (eventValue is String || eventValue is Int) &&
                        condition.v.toString().equals(eventValue.toString(), condition.ignoreCase)
                // Succeeds whenever the event String contains the String condition value, whatever
                // t is.
                Operator.CT -> eventValue is String && (
                        (condition.t == 0 && condition.v is String &&
                                "$eventValue".contains(condition.v as String, condition.ignoreCase)) ||
                                (condition.v is String &&
                                        "$eventValue".contains(condition.v as String, condition.ignoreCase))
                        )
                Operator.GT -> eventValue is Int && (condition.intValue?.let { eventValue > it } ?: false)
                Operator.GE -> eventValue is Int && (condition.intValue?.let { eventValue >= it } ?: false)
                Operator.LT -> eventValue is Int && (condition.intValue?.let { eventValue < it } ?: false)
                Operator.LE -> eventValue is Int && (condition.intValue?.let { eventValue <= it } ?: false)
                // Strings are compared only when t is 0; an Int event needs a non-null intValue,
                // so NE is false when that value is absent.
                Operator.NE -> (
                        eventValue is String &&
                                condition.t == 0 &&
                                !condition.v.toString().equals(eventValue, condition.ignoreCase)
                        ) || (eventValue is Int && (condition.intValue?.let { eventValue != it } ?: false))
                // Membership uses the list that matches the event value's type; an absent list
                // gives false.
                Operator.IN -> eventValue?.let {
                    when (eventValue) {
                        is Int -> condition.intListValue?.contains(eventValue) ?: false
                        is String -> condition.stringListValue?.contains(eventValue) ?: false
                        else -> false
                    }
                } ?: false
                // An absent list also gives false here, so NI does not pass by default.
                Operator.NI -> eventValue?.let {
                    when (eventValue) {
                        is Int -> condition.intListValue?.let { !it.contains(eventValue) } ?: false
                        is String -> condition.stringListValue?.let { !it.contains(eventValue) } ?: false
                        else -> false
                    }
                } ?: false
            }
            // Under AND, reaching the last index means every earlier entry passed: {a EQ "x", b GT
            // 3} against event {a "x", b 5} returns true at index 1. Under OR the first pass
            // returns true.
            if (result) {
                if (rule == MultiParamsRule.MATCH_OR || index == map.size - 1) {
                    return true
                }
            } else if (rule == MultiParamsRule.MATCH_AND) {
                return false
            }
        }
        // Reached when no OR entry passes, or when the condition map is empty, which fails under
        // either rule.
        return false
    }
}
